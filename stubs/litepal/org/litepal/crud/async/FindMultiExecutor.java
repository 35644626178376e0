// Replacement for LitePal 2.0 (stubs/litepal): only the members this app calls; result of findAsync.
package org.litepal.crud.async;

import org.litepal.crud.callback.FindMultiCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class FindMultiExecutor extends AsyncExecutor<List<?>, FindMultiCallback> {

    public FindMultiExecutor(Callable<List<?>> job) {
        super(job);
    }

    public void listen(FindMultiCallback callback) {
        setListener(callback);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onFinish(FindMultiCallback listener, List<?> result) {
        listener.onFinish(result == null ? new ArrayList<>() : (List<Object>) result);
    }
}
