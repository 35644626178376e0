package com.evvinia.tourist.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.TabItemBean;
import com.evvinia.tourist.dialog.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * Base of the MVP screens. The presenter from createPresenter() is attached during onCreate (so
 * it is ready once super.onCreate returns) and detached in onDestroy. Subclasses call
 * setContentView and ButterKnife.bind themselves. The status bar is immersive: content is laid
 * out behind it, and screens pad their title bars with ImmersionBar.setTitleBar.
 */
public abstract class BaseActivity<V, P extends BasePresenter> extends AppCompatActivity {

    protected P mPresenter;

    private ImmersionBar mImmersionBar;
    private LoadingDialog mWaitingDialog;

    /** Callbacks of startActivityForResult(..., OnActivityCallback), by request code. */
    private final SparseArray<OnActivityCallback> mActivityCallbacks = new SparseArray<>();
    /** Codes stay below 0x10000, the range the androidx result registry does not use. */
    private int mNextRequestCode = 0x8000;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate and attached before the status bar setup. The cast to V
        // needs the subclass to implement its view type.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        getStatusBarConfig().init();
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the window goes. The presenter is detached so that late
        // callbacks see isViewAttached() false.
        hideWaitingDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Status bar settings of this screen; call init() after changing them.
     */
    public ImmersionBar getStatusBarConfig() {
        if (mImmersionBar == null) {
            // Built once and kept, so settings changed through this object persist for the next
            // init().
            mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont(), 0.2f);
        }
        return mImmersionBar;
    }

    /**
     * Dark status bar text by default; screens with a dark header return false.
     */
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    public String getDialogTip() {
        return getString(R.string.dialog_tag);
    }

    public void showWaitingDialog(String tip) {
        // Any open dialog is closed first, so at most one is held.
        hideWaitingDialog();
        mWaitingDialog = new LoadingDialog(this, tip);
        mWaitingDialog.show();
    }

    public void hideWaitingDialog() {
        if (mWaitingDialog != null) {
            mWaitingDialog.close();
            mWaitingDialog = null;
        }
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void startActivityForResult(Class<?> clazz, OnActivityCallback callback) {
        startActivityForResult(new Intent(this, clazz), callback);
    }

    public void startActivityForResult(Intent intent, OnActivityCallback callback) {
        // Codes cycle 0x8000 to 0xFFFF, and 0x8000 comes again after 0xFFFF. A callback still
        // waiting on a reused code is replaced.
        int requestCode = mNextRequestCode;
        mNextRequestCode = mNextRequestCode == 0xFFFF ? 0x8000 : mNextRequestCode + 1;
        mActivityCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only codes from the callback overloads are in the map; all others go on to super.
        OnActivityCallback callback = mActivityCallbacks.get(requestCode);
        if (callback != null) {
            // Removed before the call, so each callback runs at most once.
            mActivityCallbacks.remove(requestCode);
            callback.onActivityResult(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hides the soft keyboard of whichever view has the focus.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view == null) {
            // Falls back to the decor view so the keyboard can be hidden even when nothing has
            // focus.
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Result of a screen started with startActivityForResult(..., OnActivityCallback).
     */
    public interface OnActivityCallback {
        void onActivityResult(int resultCode, Intent data);
    }

    /** Creates the page of a bottom tab the first time it shows. */
    public interface PageFactory {
        Fragment newPage(int index);
    }

    /**
     * 底部页签：显示第index个页面，其余隐藏；页面第一次显示时才创建（被系统恢复的页面按tag找回）。
     */
    protected void showPage(int containerId, List<TabItemBean> tabs, int index, PageFactory factory) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            // The tab's page class name is the tag, so page classes must differ across tabs. index
            // must be a valid tab position, or no page is shown.
            String tag = tabs.get(i).tagFragmentClz.getName();
            Fragment fragment = fm.findFragmentByTag(tag);
            if (i == index) {
                if (fragment == null) {
                    ft.add(containerId, factory.newPage(i), tag);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
        }
        // commit runs later, not at once, and must not be called after the state is saved.
        ft.commit();
    }
}
