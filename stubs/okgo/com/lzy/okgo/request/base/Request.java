// Replacement for OkGo 3.x (stubs/okgo): only the members this app calls; hands on to OkHttp 3.12.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/** What GET and POST share: url, headers, params, tag and the run of the call. */
public abstract class Request<T> {
    protected final String url;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** A null value is sent as an empty string. */
    protected void putParam(String key, Object value) {
        params.put(key, value == null ? "" : String.valueOf(value));
    }

    /** Url, method and body of the OkHttp request. */
    protected abstract okhttp3.Request.Builder createRequest();

    /**
     * Sends the request on OkHttp's dispatcher. convertResponse runs there; onSuccess, onError and
     * onFinish run on the main thread. A call cancelled through its tag reports nothing.
     */
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        okhttp3.Request.Builder builder = createRequest();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        final Handler delivery = OkGo.getInstance().getDelivery();
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No retry here; OkGo retries a SocketTimeoutException up to the request's retry
                // count before reporting it.
                if (!call.isCanceled()) {
                    deliverError(delivery, callback, e, null);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    // Any non-2xx code is an error here; OkGo reports only 404 or 500 and up as
                    // errors and converts the rest.
                    if (!raw.isSuccessful()) {
                        deliverError(delivery, callback, new IOException("HTTP " + raw.code() + " " + raw.message()), raw);
                        return;
                    }
                    T body;
                    try {
                        body = callback.convertResponse(raw);
                    } catch (Throwable t) {
                        if (!call.isCanceled()) {
                            deliverError(delivery, callback, t, raw);
                        }
                        return;
                    }
                    if (call.isCanceled()) {
                        return;
                    }
                    final Response<T> response = Response.success(body, raw);
                    delivery.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                            callback.onFinish();
                        }
                    });
                } finally {
                    raw.close();
                }
            }
        });
    }

    private static <T> void deliverError(Handler delivery, final Callback<T> callback, Throwable t, okhttp3.Response raw) {
        final Response<T> response = Response.error(t, raw);
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
