// Replacement for OkGo 3.x (stubs/okgo): only the members this app calls; hands on to OkHttp 3.12.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A POST: form-encoded, multipart when a file is among the params or isMultipart(true), or a JSON
 * body set with upJson (which then replaces the form).
 */
public class PostRequest<T> extends Request<T> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    private final LinkedHashMap<String, List<File>> files = new LinkedHashMap<>();
    private boolean multipart;
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> headers(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public PostRequest<T> params(String key, String value) {
        putParam(key, value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        putParam(key, value);
        return this;
    }

    public PostRequest<T> params(String key, long value) {
        putParam(key, value);
        return this;
    }

    public PostRequest<T> params(String key, float value) {
        putParam(key, value);
        return this;
    }

    public PostRequest<T> params(String key, double value) {
        putParam(key, value);
        return this;
    }

    public PostRequest<T> params(String key, boolean value) {
        putParam(key, value);
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        List<File> list = new ArrayList<>();
        list.add(file);
        files.put(key, list);
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> fileList) {
        List<File> list = files.get(key);
        if (list == null) {
            list = new ArrayList<>();
            files.put(key, list);
        }
        if (fileList != null) {
            list.addAll(fileList);
        }
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        multipart = isMultipart;
        return this;
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder createRequest() {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(JSON, json);
        } else if (multipart || !files.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addFormDataPart(param.getKey(), param.getValue());
            }
            for (Map.Entry<String, List<File>> entry : files.entrySet()) {
                for (File file : entry.getValue()) {
                    if (file != null) {
                        // Every file part is sent as application/octet-stream. OkGo instead
                        // guesses the type from the file name and uses octet-stream only when the
                        // name gives no type.
                        builder.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(FILE, file));
                    }
                }
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.add(param.getKey(), param.getValue());
            }
            body = builder.build();
        }
        return new okhttp3.Request.Builder().url(url).post(body);
    }
}
