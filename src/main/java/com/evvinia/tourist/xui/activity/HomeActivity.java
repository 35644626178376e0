/*
 * Hosts the four bottom tabs. Every tab click and the start extra go through setCurrentIndex,
 * which checks the range and the login state. showTab then passes the chosen index to
 * BaseActivity's showPage with newPage as the page factory, records the index and highlights the
 * tab. mCurrentIndex is the one piece of state the methods share; it starts at -1 so the first
 * showTab is never skipped.
 */
package com.evvinia.tourist.xui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.TabItemBean;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.customview.TabLayout;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.xui.fragment.HomeMainFragment;
import com.evvinia.tourist.xui.fragment.HomeMeFragment;
import com.evvinia.tourist.xui.fragment.HomeSelfTourFragment;
import com.evvinia.tourist.xui.fragment.HomeShopFragment;

import java.util.ArrayList;

/**
 * 首页（新）：底部四个页签（首页、自由行、商城、我的），页面放在一个FrameLayout里，切换时显示/隐藏对应的fragment。
 * "我的"需要登录：未登录时先打开登录页，登录成功后再显示；退出登录后"我的"页调用setCurrentIndex(0)回到首页。
 */
public class HomeActivity extends BaseActivity implements TabLayout.OnTabClickListener {

    /**
     * Position of the "me" tab in tabs; it must match the order in initTabs and the default branch
     * of newPage.
     */
    public static final int INDEX_ME = 3;
    /** int extra: the page shown first (default 0) */
    public static final String KEY_TAB_INDEX = "keyTabIndex";

    private TabLayout mTabLayout;
    private ArrayList<TabItemBean> tabs;
    private int mCurrentIndex = -1;

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mTabLayout = findViewById(R.id.home_tab_layout);
        initTabs();
    }

    private void initTabs() {
        tabs = new ArrayList<>();
        tabs.add(new TabItemBean(R.drawable.icon_marker, R.string.home_tab_main, HomeMainFragment.class));
        tabs.add(new TabItemBean(R.drawable.icon_haveread_no, R.string.home_tab_selftour, HomeSelfTourFragment.class));
        tabs.add(new TabItemBean(R.drawable.icon_sc_n, R.string.home_tab_shop, HomeShopFragment.class));
        tabs.add(new TabItemBean(R.drawable.icon_headicon_placeholder, R.string.home_tab_me, HomeMeFragment.class));
        mTabLayout.initData(tabs, this);
        // setCurrentIndex drops an out-of-range extra. An extra of INDEX_ME without a login leaves
        // no page shown until the login screen returns RESULT_OK.
        setCurrentIndex(getIntent().getIntExtra(KEY_TAB_INDEX, 0));
    }

    @Override
    public void onTabClick(TabItemBean tab) {
        // indexOf gives -1 for a tab that is not in the list, and setCurrentIndex ignores that.
        setCurrentIndex(tabs.indexOf(tab));
    }

    /**
     * 切换到第index个页签；"我的"未登录时先去登录，登录成功才切换。
     */
    public void setCurrentIndex(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        if (index == INDEX_ME && !UserUtil.getIsLogin(MyApplication.instance)) {
            // Any result other than RESULT_OK keeps the current tab and its highlight, because
            // only showTab changes them.
            startActivityForResult(C_LoginActivity.class, new OnActivityCallback() {
                @Override
                public void onActivityResult(int resultCode, Intent data) {
                    if (resultCode == Activity.RESULT_OK) {
                        showTab(INDEX_ME);
                    }
                }
            });
            return;
        }
        showTab(index);
    }

    private void showTab(int index) {
        // Choosing the tab that is already shown does nothing, so showPage is not called again for
        // it.
        if (index == mCurrentIndex) {
            return;
        }
        showPage(R.id.home_fl_content, tabs, index, this::newPage);
        mCurrentIndex = index;
        mTabLayout.setCurrentTab(index);
    }

    private Fragment newPage(int index) {
        switch (index) {
            case 0:
                return HomeMainFragment.newInstance();
            case 1:
                return HomeSelfTourFragment.newInstance();
            case 2:
                return HomeShopFragment.newInstance();
            default:
                // default covers index 3, INDEX_ME.
                return HomeMeFragment.newInstance();
        }
    }
}
