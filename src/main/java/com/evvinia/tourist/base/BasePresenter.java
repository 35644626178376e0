package com.evvinia.tourist.base;

import java.lang.ref.WeakReference;

/**
 * Base of every presenter. BaseActivity and BaseFragment attach their screen in onCreate and
 * detach it in onDestroy, so callbacks that arrive later find isViewAttached() false.
 */
public abstract class BasePresenter<V> {

    /**
     * Weak, so a presenter held by a late callback does not keep the screen alive.
     */
    private WeakReference<V> mViewRef;

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public V getView() {
        // Null after detach or once the screen is collected; check isViewAttached() first.
        return mViewRef == null ? null : mViewRef.get();
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }
}
