/*
 * Shows one of four pages under a bottom tab bar. initTabs builds the tab list and gives it to the
 * TabLayout, which reports clicks back through onTabClick. showTab turns the clicked item into its
 * list index and asks showPage to put that page into main_fl_content, with newPage as the way to
 * create it. mCurrentIndex remembers which tab is shown, so a repeated click does nothing.
 */
package com.evvinia.tourist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.TabItemBean;
import com.evvinia.tourist.customview.TabLayout;
import com.evvinia.tourist.fragment.HomePageVideoFragment;
import com.evvinia.tourist.fragment.MeFragment;
import com.evvinia.tourist.fragment.ScenicFragment;
import com.evvinia.tourist.fragment.TravelNotesFragment;

import java.util.ArrayList;

/**
 * 主页面：底部四个页签（视频首页、游记、景区、我的），页面放在一个FrameLayout里，切换时显示/隐藏对应的fragment。
 * 注册、登录、发布游记成功后打开本页。
 */
public class MainActivity extends BaseActivity implements TabLayout.OnTabClickListener {

    private TabLayout mTabLayout;
    private ArrayList<TabItemBean> tabs;
    /**
     * Starts at -1, meaning no tab is shown yet, so the first showTab(0) from initTabs is not
     * skipped as a repeat.
     */
    private int mCurrentIndex = -1;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mTabLayout = findViewById(R.id.main_tab_layout);
        initTabs();
    }

    private void initTabs() {
        tabs = new ArrayList<>();
        tabs.add(new TabItemBean(R.drawable.icon_marker, R.string.main_tab_video, HomePageVideoFragment.class));
        tabs.add(new TabItemBean(R.drawable.icon_haveread_no, R.string.main_tab_notes, TravelNotesFragment.class));
        tabs.add(new TabItemBean(R.drawable.icon_tab_scenic, R.string.main_tab_scenic, ScenicFragment.class));
        tabs.add(new TabItemBean(R.drawable.icon_headicon_placeholder, R.string.main_tab_me, MeFragment.class));
        // The order of this list is the tab order, and newPage's switch cases must follow it:
        // index 2 here has to be the scenic page there too.
        mTabLayout.initData(tabs, this);
        showTab(0);
    }

    @Override
    public void onTabClick(TabItemBean tab) {
        // indexOf matches by TabItemBean.equals. An item that isn't in the list gives -1, which
        // showTab ignores.
        showTab(tabs.indexOf(tab));
    }

    private void showTab(int index) {
        // Skips -1 and a click on the tab that is already shown, so showPage and setCurrentTab are
        // not called again.
        if (index < 0 || index == mCurrentIndex) {
            return;
        }
        showPage(R.id.main_fl_content, tabs, index, this::newPage);
        mCurrentIndex = index;
        mTabLayout.setCurrentTab(index);
    }

    /**
     * Pages 0 and 3 come from getInstance, while pages 1 and 2 are new objects on each call. Any
     * index above 2 falls through to MeFragment.
     */
    private Fragment newPage(int index) {
        switch (index) {
            case 0:
                return HomePageVideoFragment.getInstance();
            case 1:
                return new TravelNotesFragment();
            case 2:
                return new ScenicFragment();
            default:
                return MeFragment.getInstance();
        }
    }
}
