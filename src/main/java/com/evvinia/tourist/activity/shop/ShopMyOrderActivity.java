/*
 * Builds the shop "my orders" screen, a toolbar with a centred title above a tab strip and a
 * ViewPager that hold five fragments. The first four tabs are ShopMyOrderListFragment instances,
 * each built with a different number from 1 to 4. The last tab is a ShopMyRefundOrderListFragment.
 * Whenever a page is selected, the fragment on that page is told to refresh, so its list is
 * reloaded each time the user switches tabs.
 */
package com.evvinia.tourist.activity.shop;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.ViewPagerAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.XTabLayout;
import com.evvinia.tourist.fragment.shop.ShopMyOrderListFragment;
import com.evvinia.tourist.fragment.shop.ShopMyRefundOrderListFragment;
import com.evvinia.tourist.presenter.ShopMyOrderPresenter;
import com.evvinia.tourist.view.shop.IShopMyOrderView;

public class ShopMyOrderActivity extends BaseActivity<IShopMyOrderView, ShopMyOrderPresenter> implements IShopMyOrderView {


    @BindView(R.id.ShopMyOrder_title_bar)
    CustomToolbar mToolBar;
    @BindView(R.id.ShopMyOrder_tablayout)
    XTabLayout mTablayout;
    @BindView(R.id.ShopMyOrder_viewpager)
    ViewPager mViewpager;

    private ShopMyOrderPresenter mPresenter;

    @Override
    protected ShopMyOrderPresenter createPresenter() {
        // The presenter is kept in a field as well as being returned to the base class.
        return mPresenter = new ShopMyOrderPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_my_order);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        initToolBar();
        initViewpager();
    }

    private void initToolBar() {
        setSupportActionBar(mToolBar);
        // The action bar's own title is hidden because the title is drawn as the toolbar's centre
        // title below, which would otherwise show it twice.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolBar.setCenterTitle(getTitle());
        mToolBar.setCenterSize(17);
        mToolBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        mToolBar.setNavigationIcon(R.drawable.icon_back_black);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initViewpager() {
        // The order of addItem calls fixes each tab's position, and onPageSelected relies on
        // positions 0 to 3 being order lists and position 4 being the refund list.
        ViewPagerAdapter mAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mTablayout.setxTabDisplayNum(3);
        // Each order-list tab gets its own number, 1 to 4, which the fragment receives through its
        // constructor.
        mAdapter.addItem(new ShopMyOrderListFragment(1), "全部");
        mAdapter.addItem(new ShopMyOrderListFragment(2), "待付款");
        mAdapter.addItem(new ShopMyOrderListFragment(3), "待收货");
        mAdapter.addItem(new ShopMyOrderListFragment(4), "待评价");
        mAdapter.addItem(new ShopMyRefundOrderListFragment(), "退货/退款");
        mViewpager.setAdapter(mAdapter);
        mTablayout.setupWithViewPager(mViewpager);

        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cast is chosen by position, so reordering or adding tabs above requires
                // changing this threshold, or the cast will throw ClassCastException.
                if (position <= 3) {
                    ((ShopMyOrderListFragment) mAdapter.getItem(position)).onRefresh();
                } else {
                    ((ShopMyRefundOrderListFragment) mAdapter.getItem(position)).onRefresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {

    }
}
