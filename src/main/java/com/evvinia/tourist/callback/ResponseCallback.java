package com.evvinia.tourist.callback;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Turns the response body into T, the type argument of the anonymous subclass: String gets the raw
 * body, anything else is read with Gson. A body that cannot be read goes to onError.
 */
public abstract class ResponseCallback<T> extends AbsCallback<T> {
    private static final String TAG = "ResponseCallback";
    /**
     * Gson instances are thread-safe, so one is shared by all callbacks.
     */
    private static final Gson GSON = new Gson();

    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        // string() reads the whole body and closes it, so it can only be called once. A missing
        // body is read as empty text.
        String text = body == null ? "" : body.string();
        Type type = bodyType();
        // Class objects compare by identity. A String target skips Gson, so text that is not JSON
        // still comes back as is.
        if (type == String.class) {
            return (T) text;
        }
        T data = GSON.fromJson(text, type);
        // Gson returns null for empty input or for a JSON null. Both are turned into an error
        // here, so a success callback never gets null.
        if (data == null) {
            throw new JsonParseException("empty response body from " + response.request().url());
        }
        return data;
    }

    @Override
    public void onError(Response<T> response) {
        Log.e(TAG, "request failed", response.getException());
    }

    private Type bodyType() {
        Class<?> cls = getClass();
        // Walks up to the class that directly extends ResponseCallback, because only its generic
        // superclass holds T. A raw subclass fails the cast below with ClassCastException.
        while (cls.getSuperclass() != ResponseCallback.class) {
            cls = cls.getSuperclass();
        }
        return ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
