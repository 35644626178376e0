/*
 * Hosts three fragment pages in a ViewPager linked to an XTabLayout: the user's notes (小游记),
 * favourites (收藏) and drafts (草稿箱). onCreate finds the views, sets up a toolbar with a back arrow,
 * then builds the pager. Each label given to addItem is the same string passed to that fragment's
 * getInstance.
 */
package com.evvinia.tourist.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.ViewPagerAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.XTabLayout;
import com.evvinia.tourist.fragment.DraftsFragment;
import com.evvinia.tourist.fragment.MyTravelFragment;
import com.evvinia.tourist.fragment.TravelRecorFragment;
import com.evvinia.tourist.untils.StatusBarUtils;

/**
 * 我的游记: the user's own notes, favourite notes and drafts in three tabs.
 */
public class MyTravelActivity extends BaseActivity {

    private CustomToolbar titleBar;
    private XTabLayout mTablayout;
    private ViewPager mViewpager;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is needed, because the screen only hosts fragments.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true, this);
        setContentView(R.layout.activity_my_travel);
        titleBar = findViewById(R.id.title_bar);
        mTablayout = findViewById(R.id.my_travel_tablayout);
        mViewpager = findViewById(R.id.my_travel_viewpager);
        initToolBar();
        initViewPager();
    }

    private void initToolBar() {
        setSupportActionBar(titleBar);
        // The action bar's own title is hidden so that only the centred toolbar title shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("我的游记");
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Matches the three pages added below.
        mTablayout.setxTabDisplayNum(3);
        adapter.addItem(MyTravelFragment.getInstance("小游记"), "小游记");
        adapter.addItem(TravelRecorFragment.getInstance("收藏"), "收藏");
        adapter.addItem(DraftsFragment.getInstance("草稿箱"), "草稿箱");
        mViewpager.setAdapter(adapter);
        // Pages stay alive when switching tabs, so each list loads once.
        mViewpager.setOffscreenPageLimit(2);
        // Called after setAdapter, once the pager already has its three pages.
        mTablayout.setupWithViewPager(mViewpager);
    }
}
