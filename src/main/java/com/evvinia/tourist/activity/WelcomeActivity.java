/*
 * Shows a start screen for SHOW_TIME milliseconds, then opens HomePageActivity and finishes; the
 * skip button and a tap on the picture can leave earlier. onCreate asks the presenter for the
 * start-page picture and, only when UserUtil reports a login, for a token check. showWelcomeBgImg
 * later fills in the picture and the URL that a tap uses. Every exit goes through goHome, which
 * cancels the timer and starts the home screen at most once.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evvinia.tourist.HomePageActivity;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.WelcomePageInfoBean;
import com.evvinia.tourist.event.AwakeAppEvent;
import com.evvinia.tourist.presenter.WelcomePresenter;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IWelcomeView;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动页: shows the start-page picture, checks the stored token, then opens the home screen.
 */
public class WelcomeActivity extends BaseActivity<IWelcomeView, WelcomePresenter> implements IWelcomeView {

    private static final long SHOW_TIME = 3000;

    /**
     * Bound to the main looper, so the delayed exit runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so that removeCallbacks in goHome and onDestroy can find and cancel the
     * same posted task.
     */
    private final Runnable mGoHome = this::goHome;
    private ImageView mIvBg;
    private String mAdUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        mIvBg = findViewById(R.id.welcome_iv_bg);
        mIvBg.setOnClickListener(v -> {
            // 点击广告: the home screen opens the page once it is up
            if (mAdUrl == null || mAdUrl.isEmpty()) return;
            AwakeAppEvent event = new AwakeAppEvent();
            event.setType(AwakeAppEvent.TYPE_OPEN_URL);
            event.setAdUrl(mAdUrl);
            EventBus.getDefault().postSticky(event);
            goHome();
        });
        findViewById(R.id.welcome_tv_skip).setOnClickListener(v -> goHome());
        mPresenter.getStartupPageInfo();
        if (UserUtil.getIsLogin(MyApplication.instance)) {
            mPresenter.tokenCheck();
        }
        mHandler.postDelayed(mGoHome, SHOW_TIME);
    }

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter(this);
    }

    @Override
    public void showWelcomeBgImg(WelcomePageInfoBean bean) {
        mAdUrl = bean.getUrl();
        Glide.with(this).load(bean.getPath()).into(mIvBg);
    }

    private void goHome() {
        mHandler.removeCallbacks(mGoHome);
        // After finish() has run, isFinishing() returns true, so a later tap, or a timer that
        // fires anyway, cannot start a second home screen.
        if (isFinishing()) return;
        startActivity(new Intent(this, HomePageActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mGoHome);
        super.onDestroy();
    }
}
