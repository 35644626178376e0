/*
 * Shows a logistics info screen that so far only sets up its toolbar. onCreate inflates the layout
 * and binds the toolbar. The toolbar then gets status-bar padding, a centered title taken from the
 * activity title, and a back icon that calls onBackPressed.
 */
package com.evvinia.tourist.activity.shop;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.presenter.shop.ShopLogisticsInfoPresenter;
import com.evvinia.tourist.view.shop.IShopLogisticsInfoView;

public class ShopLogisticsInfoActivity extends BaseActivity<IShopLogisticsInfoView, ShopLogisticsInfoPresenter> implements IShopLogisticsInfoView {

    @BindView(R.id.shopLogisticsInfo_toolBar)
    CustomToolbar mToolBar;

    private ShopLogisticsInfoPresenter mPresenter;

    @Override
    protected ShopLogisticsInfoPresenter createPresenter() {
        // Stored in a field as well as returned to BaseActivity.
        mPresenter = new ShopLogisticsInfoPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_logistics_info);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initView() {
        initToolbar();
    }

    private void initToolbar() {
        ImmersionBar.setTitleBar(this, mToolBar);
        // getTitle supplies the activity's title, shown centered at size 17 in the black font
        // color.
        mToolBar.setCenterTitle(getTitle());
        mToolBar.setCenterSize(17);
        mToolBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        mToolBar.setNavigationIcon(R.drawable.icon_back_black);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gives the toolbar icon the same behavior as the system back key.
                onBackPressed();
            }
        });
    }

    private void initData() {

    }
}
