/*
 * Ties a presenter and lazy loading to the fragment lifecycle. onResume, setUserVisibleHint and
 * onHiddenChanged each check the other two conditions (resumed, visible hint, not hidden) and call
 * loadOnce, so the load fires on whichever of these events comes last. mLoaded blocks repeat loads
 * and is reset with the view in onDestroyView, so a recreated view loads again. Dialog handling
 * and the request-code callback table work the same way as in BaseActivity.
 */
package com.evvinia.tourist.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evvinia.tourist.R;
import com.evvinia.tourist.dialog.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP pages. The presenter is attached in onCreate and detached in onDestroy.
 * onCreateView inflates setContentView() and binds its ButterKnife views; initView() runs once
 * the view exists, and lazyLoad() once per view, the first time the page is resumed while
 * visible to the user (current pager page, not hidden).
 */
public abstract class BaseFragment<V, P extends BasePresenter> extends Fragment {

    protected P mPresenter;

    private View mRootView;
    private Unbinder mUnbinder;
    /**
     * True once lazyLoad has run for the current root view.
     */
    private boolean mLoaded;
    private LoadingDialog mWaitingDialog;

    /**
     * Callbacks waiting for a result, keyed by the request code they were started with.
     */
    private final SparseArray<BaseActivity.OnActivityCallback> mActivityCallbacks = new SparseArray<>();
    /**
     * Codes cycle through 0x8000 to 0xFFFF, so they always fit in 16 bits.
     */
    private int mNextRequestCode = 0x8000;

    protected abstract P createPresenter();

    /** The layout of this page. */
    protected abstract int setContentView();

    protected abstract void initView();

    protected abstract void lazyLoad();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated against the container but not attached to it; the fragment manager adds the
        // returned view.
        mRootView = inflater.inflate(setContentView(), container, false);
        // The Unbinder is kept so the view bindings can be released in onDestroyView.
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after ButterKnife.bind, so the bound fields are already set when initView
        // runs.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment's visible hint is true by default, so a page outside a pager loads on its
        // first resume.
        if (getUserVisibleHint() && !isHidden()) {
            loadOnce();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Handles a pager switching to a page that is already resumed.
        if (isVisibleToUser && isResumed() && !isHidden()) {
            loadOnce();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Handles a hidden page being shown again, for example by a fragment transaction's show.
        if (!hidden && isResumed() && getUserVisibleHint()) {
            loadOnce();
        }
    }

    private void loadOnce() {
        // The hint can arrive before the view exists or after it is gone. A null mRootView skips
        // the load and leaves mLoaded false, so a later event can still trigger it.
        if (mRootView != null && !mLoaded) {
            mLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // Clearing both lets the next view created for this fragment run lazyLoad again.
        mRootView = null;
        mLoaded = false;
    }

    @Override
    public void onDestroy() {
        // The dialog is closed before the presenter detaches and the fragment goes away.
        hideWaitingDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Searches only mRootView, so this works only between onCreateView and onDestroyView;
        // outside that span mRootView is null and the call throws.
        return (T) mRootView.findViewById(id);
    }

    public ImmersionBar getStatusBarConfig() {
        return ImmersionBar.with(this);
    }

    public String getDialogTip() {
        return getString(R.string.dialog_tag);
    }

    public void showWaitingDialog(String tip) {
        hideWaitingDialog();
        // Any earlier dialog is closed before this check, so it still closes when there is no
        // activity to show a new one in.
        if (getActivity() == null) {
            return;
        }
        mWaitingDialog = new LoadingDialog(getActivity(), tip);
        mWaitingDialog.show();
    }

    public void hideWaitingDialog() {
        if (mWaitingDialog != null) {
            mWaitingDialog.close();
            mWaitingDialog = null;
        }
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(getContext(), clazz));
    }

    public void startActivityForResult(Class<?> clazz, BaseActivity.OnActivityCallback callback) {
        startActivityForResult(new Intent(getContext(), clazz), callback);
    }

    public void startActivityForResult(Intent intent, BaseActivity.OnActivityCallback callback) {
        int requestCode = mNextRequestCode;
        // After 0xFFFF the next code is 0x8000 again.
        mNextRequestCode = mNextRequestCode == 0xFFFF ? 0x8000 : mNextRequestCode + 1;
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        BaseActivity.OnActivityCallback callback = mActivityCallbacks.get(requestCode);
        if (callback != null) {
            // The callback is removed before it runs, so each callback runs at most once.
            mActivityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
            return;
        }
        // Codes not in the table, such as those from a plain startActivityForResult, go to the
        // default handling.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
