package com.evvinia.tourist.untils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * One-shot and repeating timers on RxJava; the callback runs on the main thread. Each instance
 * runs one timer at a time: starting another or cancel() stops the running one.
 */
public class RxTimerUtils {

    private Disposable mDisposable;

    /** Calls next once after milliseconds ms. */
    public void timer(long milliseconds, final IRxNext next) {
        // Only one Disposable is held, so the old timer has to be stopped before its handle is
        // overwritten.
        cancel();
        mDisposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    // Observable.timer emits 0 once.
                    next.doNext(number);
                });
    }

    /** Calls next every milliseconds ms (first call after one period) until cancel(). */
    public void interval(long milliseconds, final IRxNext next) {
        cancel();
        // number counts 0, 1, 2 and so on. The stream never ends by itself, and next stays
        // referenced until cancel().
        mDisposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    next.doNext(number);
                });
    }

    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Cleared so that a later cancel() does nothing.
        mDisposable = null;
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
