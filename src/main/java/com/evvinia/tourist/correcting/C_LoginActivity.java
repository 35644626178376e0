/*
 * Hosts the two login pages in a ViewPager, keeps the two tab labels coloured to match the visible
 * page, and closes itself with RESULT_OK once the shared login flag reads true. onCreate looks up
 * the views and then sets up the toolbar before the pager. finishIfLogin runs on every onResume
 * and onStop. onActivityResult hands each result to every attached fragment.
 */
package com.evvinia.tourist.correcting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.fragment.PwdLoginFragment;
import com.evvinia.tourist.fragment.SmsLoginFragment;
import com.evvinia.tourist.untils.UserUtil;

/**
 * 登录页：密码登录（PwdLoginFragment）和验证码登录（SmsLoginFragment）两个页签，登录逻辑都在两个fragment里。
 * fragment登录成功后会保存用户信息并打开MainActivity，本页看到已登录就以RESULT_OK结束，调用方据此刷新。
 */
public class C_LoginActivity extends BaseActivity {

    CustomToolbar titleBar;
    TextView tvPwd;
    TextView tvSms;
    ViewPager viewPager;

    /**
     * Both fragments are created once along with the activity; index 0 is the password page and 1
     * the SMS page, and the tab labels and showTab depend on that order.
     */
    private final Fragment[] mFragments = {new PwdLoginFragment(), new SmsLoginFragment()};

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_login);
        titleBar = findViewById(R.id.title_bar);
        tvPwd = findViewById(R.id.login_tv_pwd);
        tvSms = findViewById(R.id.login_tv_sms);
        viewPager = findViewById(R.id.login_view_pager);
        initToolbar();
        initViewPager();
    }

    private void initToolbar() {
        ImmersionBar.setTitleBar(this, titleBar);//沉浸式
        // setSupportActionBar must come before getSupportActionBar, which returns null until a
        // toolbar is set; the default title is then hidden so only the centred title shows.
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle(getString(R.string.c_login_title));
        titleBar.setCenterTitleColor(Color.BLACK);
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initViewPager() {
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // Tapping a label only moves the pager; the label colours change afterwards through
        // onPageSelected, not here.
        tvPwd.setOnClickListener(v -> viewPager.setCurrentItem(0));
        tvSms.setOnClickListener(v -> viewPager.setCurrentItem(1));
        // The page listener does not report the starting page, so the first tab is coloured by
        // hand.
        showTab(0);
    }

    //页签选中状态
    private void showTab(int position) {
        int selected = ContextCompat.getColor(this, R.color.color_1592E6);
        int normal = ContextCompat.getColor(this, R.color.tv_font_grey_66);
        // A position other than 0 or 1 would leave both labels grey.
        tvPwd.setTextColor(position == 0 ? selected : normal);
        tvSms.setTextColor(position == 1 ? selected : normal);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从注册、绑定手机等页面回来时已登录
        finishIfLogin();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // fragment登录成功后打开了MainActivity
        finishIfLogin();
    }

    private void finishIfLogin() {
        // The isFinishing check stops onStop, which follows a finish done in onResume, from
        // setting the result and finishing a second time.
        if (UserUtil.getIsLogin(MyApplication.instance) && !isFinishing()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * QQ登录由fragment以本Activity发起，结果回到这里，交给各fragment（Tencent.onActivityResultData）。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only fragments the pager has already created and added are listed, and each one receives
        // every request code, including codes it did not start.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
