/*
 * Shows the user's saved goods in a list with per-row check boxes and a select-all box, and
 * deletes the selected goods through ShopCollectPresenter. onCreate finds the views, sets up the
 * list and listeners, then asks the presenter to load; the results come back through
 * loadCollectDataSuccess or loadCollectDataError. The select-all box and the rows are kept in step
 * in both directions, and allSelectListenerFlag stops the box's own listener from rewriting the
 * rows when code changes the box. Deleting works on the selected ids, and on success those rows
 * are removed locally.
 */
package com.evvinia.tourist.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.shop.ShopCollectGoodsAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.shop.ShopCollectListBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.presenter.shop.ShopCollectPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.shop.IShopCollectView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品收藏：收藏的商品列表，勾选（或全选）后删除。
 */
public class ShopCollectActivity extends BaseActivity<IShopCollectView, ShopCollectPresenter> implements IShopCollectView, View.OnClickListener {

    private CustomToolbar mToolBar;
    private LoadingLayout mLoading;
    private RecyclerView mRvGoods;
    private CheckBox mCbAllSelected;
    private TextView mBtnDelete;

    private ShopCollectGoodsAdapter mAdapter;
    private ShopCollectPresenter mPresenter;

    /**
     * False while code syncs the select-all box to the rows, so that change does not select or
     * clear every row (same as the cart).
     */
    private boolean allSelectListenerFlag = true;

    @Override
    protected ShopCollectPresenter createPresenter() {
        mPresenter = new ShopCollectPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_collect);
        mToolBar = findViewById(R.id.shopCollect_toolBar);
        mLoading = findViewById(R.id.shopCollect_loading);
        mRvGoods = findViewById(R.id.shopCollect_rv_goods);
        mCbAllSelected = findViewById(R.id.shopCollect_cb_allSelected);
        mBtnDelete = findViewById(R.id.shopCollect_btn_delete);
        initView();
        // Loading starts only after initView, because the success callback fills mAdapter, which
        // initView creates.
        mPresenter.loadCollectData();
    }

    private void initView() {
        ImmersionBar.setTitleBar(this, mToolBar);
        mToolBar.setCenterTitle("商品收藏");
        mToolBar.setCenterSize(17);
        mToolBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        mToolBar.setNavigationIcon(R.drawable.icon_back_black);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mLoading.setEmptyText("还没有收藏的商品");
        // The activity itself is the retry listener, so its onClick(View) reloads the list.
        mLoading.setRetryListener(this);

        mAdapter = new ShopCollectGoodsAdapter();
        mRvGoods.setLayoutManager(new LinearLayoutManager(this));
        mRvGoods.setAdapter(mAdapter);
        mAdapter.setListener(new ShopCollectGoodsAdapter.OnListener() {
            @Override
            public void onChangeSelect() {
                syncAllSelected();
            }
        });

        mCbAllSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A user tap on the box applies its new state to every row. When syncAllSelected
                // made the change, the flag is false: the rows are left alone and the flag is
                // reset for the next tap.
                if (allSelectListenerFlag) {
                    for (ShopCollectListBean bean : mAdapter.getData()) {
                        bean.setSelected(isChecked);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    allSelectListenerFlag = true;
                }
            }
        });

        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the existence of a selection is checked here; getSelectedGoods is also the
                // interface getter for the ids to delete.
                if (getSelectedGoods().isEmpty()) {
                    CustomToast.makeText(ShopCollectActivity.this, "请选择要删除的商品", 1500).show();
                    return;
                }
                mPresenter.deleteCollect();
            }
        });
    }

    /**
     * 全选框跟随列表：所有行都选中（且列表不空）时勾上
     */
    private void syncAllSelected() {
        // Example: three rows with all three selected checks the box, two of three unchecks it,
        // and an empty list always unchecks it.
        int count = mAdapter.getData().size();
        boolean selectAll = count > 0 && getSelectedGoods().size() == count;
        // The flag is lowered only when the state really changes. setChecked with the same value
        // fires no listener, so the flag would stay false and swallow the user's next tap on the
        // box.
        if (mCbAllSelected.isChecked() != selectAll) {
            allSelectListenerFlag = false;
            mCbAllSelected.setChecked(selectAll);
        }
    }

    /**
     * 加载失败时的重试
     */
    @Override
    public void onClick(View v) {
        // The content view is shown again in place of the error view before reloading.
        mLoading.showContent();
        mPresenter.loadCollectData();
    }

    @Override
    public void loadCollectDataSuccess(List<ShopCollectListBean> collectListBeans) {
        // A null list is replaced by an empty one, so the adapter is never handed null.
        mAdapter.setNewData(collectListBeans == null ? new ArrayList<ShopCollectListBean>() : collectListBeans);
        showListState();
        // Resyncs the box with the freshly loaded rows, for example unchecking it after a reload.
        syncAllSelected();
    }

    private void showListState() {
        if (mAdapter.getData().isEmpty()) {
            mLoading.showEmpty();
        } else {
            mLoading.showContent();
        }
    }

    @Override
    public void loadCollectDataError(String message) {
        mLoading.showError();
        CustomToast.makeText(this, message, 1500).show();
    }

    /**
     * 选中的收藏记录 id
     */
    @Override
    public List<String> getSelectedGoods() {
        List<String> ids = new ArrayList<>();
        // Ids are collected in list order; an empty result means nothing is selected.
        for (ShopCollectListBean bean : mAdapter.getData()) {
            if (bean.isSelected()) {
                ids.add(bean.getId());
            }
        }
        return ids;
    }

    @Override
    public void deleteCollectSuccess() {
        ToastUtils.show("删除成功");
        // 倒序移除已删除（选中）的行，移除不影响尚未访问的下标
        for (int i = mAdapter.getData().size() - 1; i >= 0; i--) {
            // Example: with rows A, B and C, where A and C are selected, i=2 removes C, i=1 keeps
            // B and i=0 removes A, leaving only B.
            if (mAdapter.getItem(i).isSelected()) {
                mAdapter.remove(i);
            }
        }
        // The empty state appears when every row was deleted, and the box is synced to the rows
        // that are left.
        showListState();
        syncAllSelected();
    }

    @Override
    public void deleteCollectError(String message) {
        // On failure the rows and their selection stay as they were, so the user can try again.
        CustomToast.makeText(this, message, 1500).show();
    }

    @Override
    public void showProgress(String content) {
        showWaitingDialog(content);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }
}
