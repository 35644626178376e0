// Replacement for LitePal 2.0 (stubs/litepal): only the members this app calls; result of saveAsync.
package org.litepal.crud.async;

import org.litepal.crud.callback.SaveCallback;

import java.util.concurrent.Callable;

public class SaveExecutor extends AsyncExecutor<Boolean, SaveCallback> {

    public SaveExecutor(Callable<Boolean> job) {
        super(job);
    }

    public void listen(SaveCallback callback) {
        setListener(callback);
    }

    @Override
    protected void onFinish(SaveCallback listener, Boolean result) {
        listener.onFinish(result != null && result);
    }
}
