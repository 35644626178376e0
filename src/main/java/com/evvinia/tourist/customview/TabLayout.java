/*
 * Lays out a horizontal row of TabView children, one per bean, each given an equal share of the
 * width. Either initData overload builds the tabs and stores its listener, and tabCount is set
 * from the list it is given. Each tab carries its bean as a tag, so onClick recovers the bean and
 * routes the click by its type. The position-based methods, setCurrentTab and onDataChanged, work
 * only after initData; before that tabCount is zero and they return at once.
 */
package com.evvinia.tourist.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.evvinia.tourist.bean.HomePageTabItemBean;
import com.evvinia.tourist.bean.TabItemBean;

import java.util.ArrayList;

public class TabLayout extends LinearLayout implements View.OnClickListener {
    private ArrayList<TabItemBean> tabs;
    private ArrayList<HomePageTabItemBean> homePagetabs;
    private OnTabClickListener listener;
    private OnTabHomePageClickListener onTabHomePageClickListener;
    /**
     * The child currently marked selected, or null before the first setCurrentTab; it is
     * unselected when another tab is chosen.
     */
    private View selectView;
    /**
     * Tab count from the last initData call, used as the upper bound for every position-based
     * method.
     */
    private int tabCount;

    public TabLayout(Context context) {
        super(context);
        initView();
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TabLayout(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        initView();
    }

    private void initView() {
        this.setOrientation(LinearLayout.HORIZONTAL);
    }

    public void setCurrentTab(int position) {
        // Out-of-range positions are ignored; with three tabs, position 3 or -1 changes nothing.
        if (position >= tabCount || position < 0) return;
        View view = this.getChildAt(position);
        // Choosing the tab that is already selected does nothing; otherwise the new view is
        // selected before the old one is cleared.
        if (selectView != view) {
            view.setSelected(true);
            if (selectView != null) {
                selectView.setSelected(false);
            }
            selectView = view;
        }
    }

    public void setTabColor(int color) {
        for (int i = 0; i < tabCount; i++) {
            // The cast relies on each child below tabCount being a TabView, as initData adds them.
            TabView tab = (TabView) this.getChildAt(i);
            tab.setTabColor(color);
        }
    }

    public void onDataChanged(int position, int value) {
        if (position >= tabCount || position < 0) return;
        TabView tab = (TabView) this.getChildAt(position);
        tab.onDataChanged(value);
    }

    public void initData(ArrayList<TabItemBean> tabs, OnTabClickListener l) {
        this.tabs = tabs;
        this.listener = l;
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        // Width 0 with weight 1 splits the row evenly, so three tabs on a 1080-pixel row get about
        // 360 pixels each.
        params.weight = 1f;
        // A null or empty list is rejected before any view is added, so this call never leaves
        // tabCount at zero.
        if (tabs == null || tabs.size() <= 0)
            throw new IllegalArgumentException("tabs can not be empty");
        tabCount = tabs.size();
        for (int i = 0; i < tabs.size(); i++) {
            TabView tabView = new TabView(getContext());
            // Storing the bean as the tag lets onClick recover it and pick the listener by its
            // type.
            tabView.setTag(tabs.get(i));
            tabView.initData(tabs.get(i));
            tabView.setOnClickListener(this);
            this.addView(tabView, params);
        }
    }

    public void initData(String title, ArrayList<HomePageTabItemBean> tabs, OnTabHomePageClickListener l) {
        this.homePagetabs = tabs;
        this.onTabHomePageClickListener = l;
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        params.weight = 1f;
        if (tabs == null || tabs.size() <= 0)
            throw new IllegalArgumentException("tabs can not be empty");
        tabCount = tabs.size();
        for (int i = 0; i < tabs.size(); i++) {
            TabView tabView = new TabView(getContext());
            tabView.setTag(tabs.get(i));
            tabView.initData(tabs.get(i));
            tabView.setOnClickListener(this);
            this.addView(tabView, params);
        }
    }

    /**
     * 在菜单中选择
     */
    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // The tag's type picks the listener, so a tab built by one overload reports only to that
        // overload's listener, and a null listener drops the click.
        if (tag instanceof HomePageTabItemBean) {
            if (onTabHomePageClickListener != null) {
                onTabHomePageClickListener.onTabClick((HomePageTabItemBean) tag);
            }
        } else if (tag instanceof TabItemBean) {
            if (listener != null) {
                listener.onTabClick((TabItemBean) tag);
            }
        }
    }

    public interface OnTabClickListener {
        public void onTabClick(TabItemBean tab);
    }

    public interface OnTabHomePageClickListener {
        public void onTabClick(HomePageTabItemBean tab);
    }
}
