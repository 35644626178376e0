/*
 * Hosts a two-tab home screen, "recommend" and "explore", in a view pager kept in step with a
 * custom tab bar. initView runs initData, which builds the tab list, attaches the pager adapter,
 * links page changes to the tab bar and subscribes to scrim changes of the first page's collapsing
 * toolbar. That scrim state is stored in mainScrimsOpen and decides the tab text colour and
 * whether the status bar uses dark or light font. Tab clicks and setCurrentIndex both move the
 * pager, and page selection moves the tab bar back.
 */
package com.evvinia.tourist.xui.fragment;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.CHomePageAdapter;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.HomePageTabItemBean;
import com.evvinia.tourist.customview.NoScrollViewPager;
import com.evvinia.tourist.customview.TabLayout;
import com.evvinia.tourist.customview.XCollapsingToolbarLayout;
import com.evvinia.tourist.fragment.HomePageMainFragment;
import com.evvinia.tourist.fragment.HomePageSearchFragment;

import java.util.ArrayList;

public class HomeMainFragment extends BaseFragment implements TabLayout.OnTabHomePageClickListener{
    @BindView(R.id.f_homeMain_viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.f_homeMain_tabLayout)
    TabLayout mTabLayout;
    private CHomePageAdapter mAdapter;
    private ArrayList<HomePageTabItemBean> tabs;
    /**
     * Last scrim state reported by page 0; onResume re-applies the status bar font from it because
     * returning to the fragment can reset the bar.
     */
    private boolean mainScrimsOpen = false;

    public static HomeMainFragment newInstance() {
        return new HomeMainFragment();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_home_main;
    }

    @Override
    protected void lazyLoad() {}

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The font is chosen from the stored scrim state alone, without checking which page is
        // showing.
        if (mainScrimsOpen) {
            getStatusBarConfig().statusBarDarkFont(true, 0.2f).init();
        } else {
            getStatusBarConfig().statusBarDarkFont(false, 0.2f).init();
        }
    }

    @Override
    protected void initView() {
        // Keep the tab bar below the status bar
        ImmersionBar.setTitleBar(this, mTabLayout);
        // Runs after the views are bound, since initData uses mTabLayout and mViewpager.
        initData();
    }

    private void initData() {
        tabs = new ArrayList<>();
        tabs.add(new HomePageTabItemBean(R.string.recommend, HomePageMainFragment.class));
        tabs.add(new HomePageTabItemBean(R.string.explore, HomePageSearchFragment.class));
        mTabLayout.initData("", tabs, this);
        mAdapter = new CHomePageAdapter(getChildFragmentManager());
        mViewpager.setAdapter(mAdapter);
        // Tab bar and pager are both set to index 0 so they agree before any listener fires.
        mTabLayout.setCurrentTab(0);
        mViewpager.setCurrentItem(0);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                mTabLayout.setCurrentTab(position);
                showStatusBarAndTitle(position, mainScrimsOpen);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit equal to the tab count (2) keeps every page alive, so page 0's scrim listener
        // stays attached while "explore" is shown.
        mViewpager.setOffscreenPageLimit(tabs.size());
        // The cast needs the adapter to return a HomePageMainFragment at position 0; any other
        // type throws ClassCastException.
        HomePageMainFragment fragment = (HomePageMainFragment) mAdapter.getItem(0);
        fragment.setScrimsListener(new XCollapsingToolbarLayout.OnScrimsListener() {
            @Override
            public void onScrimsStateChange(XCollapsingToolbarLayout collapsingToolbarLayout, boolean shown) {

                mainScrimsOpen = shown;
                // Restyles as page 0, since only that page reports scrim changes.
                showStatusBarAndTitle(0, shown);
            }

        });
    }

    @Override
    public void onTabClick(HomePageTabItemBean bean) {
        // indexOf matches by equals and gives -1 for a bean not in tabs.
        mViewpager.setCurrentItem(tabs.indexOf(bean));
    }

    /**
     * Does nothing before views are bound or when index is not below the tab bar's child count.
     */
    public void setCurrentIndex(int index) {
        if (mTabLayout != null && mViewpager != null) {
            if (mTabLayout.getChildCount() > index) {
                mTabLayout.setCurrentTab(index);
                mViewpager.setCurrentItem(index);
            }
        }
    }

    /**
     * For example, page 0 with scrims shown gives dark grey 0xff333333 tab text and dark status
     * font; every other case gives white tab text and light font.
     */
    private void showStatusBarAndTitle(int selectItem, boolean showStuffing) {
        if (selectItem == 0) {
            if (showStuffing) {
                mTabLayout.setTabColor(0xff333333);
                getStatusBarConfig().statusBarDarkFont(true, 0.2f).init();
            } else {
                mTabLayout.setTabColor(0xffffffff);
                getStatusBarConfig().statusBarDarkFont(false, 0.2f).init();
            }
        } else {
            mTabLayout.setTabColor(0xffffffff);
            getStatusBarConfig().statusBarDarkFont(false, 0.2f).init();
        }
    }

}
