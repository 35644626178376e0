/*
 * Shows the user's delivery addresses in a paged list, and either returns a tapped address to the
 * caller or opens ShopDeliveryAddressAddActivity to edit or add one. The presenter loads the data
 * and reports back through the load, load-more and delete result methods. A first-page result
 * resets serviceDataTotal and loadDataTotal, and each load-more result adds to loadDataTotal, so
 * the load-more listener can tell when every server row is shown. A retry on the loading layout,
 * or an edit or add that returns RESULT_OK, reloads the first page. Long-pressing a row offers
 * deletion.
 */
package com.evvinia.tourist.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.shop.ShopDeliveryAddressAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.shop.ShopDeliveryAddressBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.SelectDialog;
import com.evvinia.tourist.presenter.shop.ShopDeliveryAddressPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.shop.IShopDeliveryAddressView;

/**
 * 收货地址管理
 */
public class ShopDeliveryAddressActivity extends BaseActivity<IShopDeliveryAddressView, ShopDeliveryAddressPresenter> implements IShopDeliveryAddressView, View.OnClickListener {

    /**
     * Boolean extra; when true, tapping a row sends that address back with setResult and closes
     * the screen, otherwise a row tap does nothing.
     */
    public static final String JUMP_DATA_CLICK_ITEM_IS_EXIT = "jumpDataClickItemIsExit";

    /**
     * These keys are shared by the picked-address result bundle and the edit screen's extras; the
     * result bundle carries only the name, phone, city and address.
     */
    public static final String JUMP_DATA_ADDRESS_ID = "jumpDataAddressId";
    public static final String JUMP_DATA_ADDRESS_NAME = "jumpDataAddressName";
    public static final String JUMP_DATA_ADDRESS_PHONE = "jumpDataAddressPhone";
    public static final String JUMP_DATA_ADDRESS_CITY = "jumpDataAddressCity";
    public static final String JUMP_DATA_ADDRESS_ISDEFAULT = "jumpDataAddressIsDefault";
    public static final String JUMP_DATA_ADDRESS_ADDRESS = "jumpDataAddressAddress";

    /**
     * Kept from createPresenter so the rest of the activity can call the concrete presenter
     * without a cast.
     */
    private ShopDeliveryAddressPresenter mPresenter;

    @BindView(R.id.shopDeliveryAddress_toolBar)
    CustomToolbar mToolBar;

    @BindView(R.id.shopDeliveryAddress_rv_address)
    RecyclerView mRvAddress;

    @BindView(R.id.shopDeliveryAddress_btn_addAddress)
    TextView mBtnAddAddress;

    @BindView(R.id.shopDeliveryAddress_loading)
    LoadingLayout mLoading;

    private ShopDeliveryAddressAdapter mAdapter;

    /**
     * Row count for the whole list as reported by the server, taken from each first-page result.
     */
    private int serviceDataTotal = 0;
    /**
     * Rows held in the adapter so far; compared with serviceDataTotal before another page is
     * requested.
     */
    private int loadDataTotal = 0;

    /**
     * Read in initData and defaults to false when the extra or the whole extras bundle is absent.
     */
    private boolean mIsClickExit;

    @Override
    protected ShopDeliveryAddressPresenter createPresenter() {
        return mPresenter = new ShopDeliveryAddressPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_delivery_address);
        ButterKnife.bind(this);

        // initData starts the first load, whose callbacks use mAdapter and mLoading, so both must
        // be set up before it runs.
        initView();
        initAdapter();
        initData();
    }

    private void initView() {
        initToolBar();

        // The loading state stays until the first result switches to content, empty or error; a
        // retry tap reaches onClick.
        mLoading.showLoading();
        mLoading.setRetryListener(this);
    }

    private void initToolBar() {
        ImmersionBar.setTitleBar(this, mToolBar);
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

    private void initData() {
        if(getIntent() != null && getIntent().getExtras() != null) {
            mIsClickExit = getIntent().getExtras().getBoolean(JUMP_DATA_CLICK_ITEM_IS_EXIT, false);
        }

        mPresenter.loadAddressList();
    }


    private void initAdapter() {
        mAdapter = new ShopDeliveryAddressAdapter();
        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        mRvAddress.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The check runs 500 ms later. With a total of 25 and pages of 10, loadDataTotal
                // goes 10, 20, 25, and the next check sees 25 < 25 as false and ends loading more.
                mRvAddress.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(loadDataTotal < serviceDataTotal) {
                            // Asks for the next page, which loadAddressMoreListSuccess appends
                            // and adds to loadDataTotal.
                            mPresenter.loadAddressMoreList();
                        } else {
                            // Tells the adapter there are no further pages so it stops asking.
                            mAdapter.loadMoreEnd();
                        }
                    }
                }, 500);
            }
        }, mRvAddress);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit control inside a row opens the edit screen; clicks on other child
                // views are ignored.
                if (view.getId() == R.id.item_shopDeliveyAddress_fl_edit) {
                    enterAddressAdd(position);
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the screen was not opened for picking, a plain row tap has no effect.
                if (mIsClickExit) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();

                    ShopDeliveryAddressBean.RowsBean bean = mAdapter.getItem(position);

                    bundle.putString(JUMP_DATA_ADDRESS_NAME, bean.getConsignee());
                    bundle.putString(JUMP_DATA_ADDRESS_PHONE, bean.getMobile());
                    bundle.putString(JUMP_DATA_ADDRESS_CITY, bean.getArea());
                    bundle.putString(JUMP_DATA_ADDRESS_ADDRESS, bean.getAddress());

                    intent.putExtras(bundle);

                    // The caller receives RESULT_OK with the picked address's strings, then this
                    // screen closes.
                    setResult(RESULT_OK, intent);

                    finish();
                }
            }
        });

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                new SelectDialog.Builder(ShopDeliveryAddressActivity.this)
                        .setList(new String[]{"删除收货地址"})
                        .setListener(new SelectDialog.Builder.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String content, int position2) {
                                // The dialog lists a single option, so any confirm means delete;
                                // position2 is unused. The long-pressed position is passed along
                                // so deleteAddressSuccess can remove that row.
                                mPresenter.deleteAddress(mAdapter.getItem(position).getId(), position);
                            }
                        })
                        .show();

                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    private void enterAddressAdd(int position) {
        Intent intent = new Intent(this, ShopDeliveryAddressAddActivity.class);
        Bundle bundle = new Bundle();

        ShopDeliveryAddressBean.RowsBean bean = mAdapter.getItem(position);
        bundle.putString(JUMP_DATA_ADDRESS_ID, bean.getId());
        bundle.putString(JUMP_DATA_ADDRESS_NAME, bean.getConsignee());
        bundle.putString(JUMP_DATA_ADDRESS_PHONE, bean.getMobile());
        // The edit screen gets the default flag as a boolean: an isDefault of 1 becomes true, and
        // any other value becomes false.
        bundle.putBoolean(JUMP_DATA_ADDRESS_ISDEFAULT, bean.getIsDefault() == 1);
        bundle.putString(JUMP_DATA_ADDRESS_CITY, bean.getArea());
        bundle.putString(JUMP_DATA_ADDRESS_ADDRESS, bean.getAddress());

        intent.putExtras(bundle);

        // On RESULT_OK the list reloads from the first page, which resets both counters; any other
        // result leaves the list as it is.
        startActivityForResult(intent, new OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if(resultCode == RESULT_OK) {
                    mPresenter.loadAddressList();
                }
            }
        });
    }

    @Override
    public void loadAddressListSuccess(ShopDeliveryAddressBean bean) {
        // A null or empty row list shows the empty state instead of content.
        if(bean.getRows() != null && bean.getRows().size() > 0) {
            mLoading.showContent();

            // Counting starts afresh here: loadDataTotal becomes this page's size rather than
            // growing, because setNewData replaces the adapter's rows.
            serviceDataTotal = bean.getTotal();
            mAdapter.loadMoreComplete();

            loadDataTotal = bean.getRows().size();

            mAdapter.setNewData(bean.getRows());
        } else {
            mLoading.setEmptyText("没有找到相关内容，搜搜其他的吧");
            mLoading.showEmpty();
        }
    }

    @Override
    public void loadAddressListError(String errorInfo) {
        mLoading.showError();

        // The error toast stays for 1000 ms.
        CustomToast.makeText(this, errorInfo, 1000L).show();
    }

    @Override
    public void loadAddressMoreListSuccess(ShopDeliveryAddressBean bean) {
        mAdapter.loadMoreComplete();

        // Adds this page's size, so the load-more check compares the running total against
        // serviceDataTotal.
        loadDataTotal += bean.getRows().size();

        mAdapter.addData(bean.getRows());
    }

    @Override
    public void loadAddressMoreListError(String errorInfo) {
        // Marks the load as failed rather than ended, so the adapter can request this page again.
        mAdapter.loadMoreFail();
        CustomToast.makeText(this, errorInfo, 1000L).show();
    }

    @Override
    public void deleteAddressSuccess(int position) {
        ToastUtils.show("删除收货地址成功");

        // Removes the row at the position captured when the long press happened.
        mAdapter.remove(position);
    }

    @Override
    public void deleteAddressError(String errorInfo) {
        CustomToast.makeText(this, errorInfo, 1000L).show();
    }

    @Override
    public void onClick(View v) {
        // Registered only as the loading layout's retry listener, so any call reloads the first
        // page.
        mPresenter.loadAddressList();
    }

    @OnClick({R.id.shopDeliveryAddress_btn_addAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopDeliveryAddress_btn_addAddress:
                // The list reloads only when the add screen returns RESULT_OK.
                startActivityForResult(ShopDeliveryAddressAddActivity.class, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if(resultCode == RESULT_OK) {
                            mPresenter.loadAddressList();
                        }
                    }
                });
                break;
        }
    }
}
