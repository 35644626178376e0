// Replacement for LitePal 2.0 (stubs/litepal): only the members this app calls; result of the async updates.
package org.litepal.crud.async;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

import java.util.concurrent.Callable;

public class UpdateOrDeleteExecutor extends AsyncExecutor<Integer, UpdateOrDeleteCallback> {

    public UpdateOrDeleteExecutor(Callable<Integer> job) {
        super(job);
    }

    public void listen(UpdateOrDeleteCallback callback) {
        setListener(callback);
    }

    @Override
    protected void onFinish(UpdateOrDeleteCallback listener, Integer result) {
        listener.onFinish(result == null ? 0 : result);
    }
}
