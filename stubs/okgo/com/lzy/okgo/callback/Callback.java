// Replacement for OkGo 3.x (stubs/okgo): only the members this app calls; hands on to OkHttp 3.12.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    /** Called on the calling thread before the request is sent. */
    void onStart(Request<T> request);

    /** Called on OkHttp's dispatcher thread with a 2xx answer; what it returns becomes the body. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    /** Main thread. */
    void onSuccess(Response<T> response);

    /** Main thread: connection failure, non-2xx answer or a body convertResponse could not read. */
    void onError(Response<T> response);

    /** Main thread, after onSuccess or onError. */
    void onFinish();
}
