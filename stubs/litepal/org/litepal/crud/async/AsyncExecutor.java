// Replacement for LitePal 2.0 (stubs/litepal): only the members this app calls; runs a job on LitePal's worker thread and hands its result to the listener on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AsyncExecutor<R, L> {

    // One worker thread, so queued writes and reads keep their order.
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "litepal-async");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private R result;
    private boolean done;
    private boolean delivered;
    private L listener;

    protected AsyncExecutor(final Callable<R> job) {
        WORKER.execute(() -> {
            R r = null;
            try {
                r = job.call();
            } catch (Exception e) {
                Log.e("LitePal", "async job failed", e);
            }
            synchronized (AsyncExecutor.this) {
                result = r;
                done = true;
            }
            deliver();
        });
    }

    protected void setListener(L listener) {
        synchronized (this) {
            this.listener = listener;
        }
        deliver();
    }

    private void deliver() {
        final L l;
        final R r;
        synchronized (this) {
            if (!done || listener == null || delivered) {
                return;
            }
            delivered = true;
            l = listener;
            r = result;
        }
        MAIN.post(() -> onFinish(l, r));
    }

    protected abstract void onFinish(L listener, R result);
}
