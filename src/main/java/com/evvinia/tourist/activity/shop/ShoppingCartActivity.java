/*
 * Shows the shopping cart, keeps a running total of the selected lines and passes deletions,
 * quantity edits and checkout on to their handlers. The presenter loads items into
 * ShoppingCartListAdapter, which reports selection and quantity changes back through its
 * OnListener. The activity then recomputes the total and keeps the select-all CheckBox in step.
 * Quantity edits are batched: changed ids collect in updataIds, and a one-second timer sends them
 * after two quiet seconds, or onDestroy sends them at once. Presenter callbacks update the adapter
 * in place, and returning from the order screen reloads the cart.
 */
package com.evvinia.tourist.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.shop.ShoppingCartListAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.shop.ShopDownOrderGoodsBean;
import com.evvinia.tourist.bean.shop.ShoppingCartGoodsBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.presenter.shop.ShoppingCartPresenter;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.RxTimerUtils;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.view.shop.IShoppingCartView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShoppingCartActivity extends BaseActivity<IShoppingCartView, ShoppingCartPresenter> implements IShoppingCartView {

    /**
     * ButterKnife.bind in onCreate fills the BindView fields, so they are null until
     * setContentView and bind have run.
     */
    @BindView(R.id.shoppingCart_toolBar)
    CustomToolbar mToolBar;

    @BindView(R.id.shoppingCart_rv_goods)
    RecyclerView mRvGoods;
    @BindView(R.id.shoppingCart_cb_allSelected)
    CheckBox mCbAllSelected;
    @BindView(R.id.shoppingCart_btn_edit_start)
    TextView mBtnEditStart;
    @BindView(R.id.shoppingCart_btn_edit_over)
    TextView mBtnEditOver;
    @BindView(R.id.shoppingCart_btn_deleteSel)
    TextView mBtnDeleteSel;
    @BindView(R.id.shoppingCart_tv_totalAmount)
    TextView mTvTotalAmount;
    @BindView(R.id.shoppingCart_btn_goPay)
    TextView mBtnGoPay;

    /**
     * Created in initAdapter. The methods below read cart items straight from it rather than from
     * a separate list.
     */
    private ShoppingCartListAdapter mAdapter;
    /**
     * Same object that createPresenter returns, kept so the listeners and buttons can call it
     * directly.
     */
    private ShoppingCartPresenter mPresenter;

    /**
     * False means the next onCheckedChanged came from onChangeSelect updating the box in code.
     * That call is skipped once and the flag is set back to true.
     */
    private boolean allSelectListenerFlag = true;//全选监听标记,区分recyView选择和CheckBox的全选

    private RxTimerUtils mTimers;//计时器,用于判断修改商品数量是否打住了
    /**
     * Zero means no edit is pending. The timer tick treats any value above 100 as the time of the
     * latest quantity change.
     */
    private long lastTime = 0;//时间节点
    /**
     * Holds each cart-line id at most once and is emptied after every send by subNumChange.
     */
    private List<String> updataIds = new ArrayList<>();//购物车数量出现修改的ID 商品ID

    @Override
    protected ShoppingCartPresenter createPresenter() {
        mPresenter = new ShoppingCartPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter and listeners are set up before initData asks the presenter for the list, so
        // loaded data has somewhere to go.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Sends pending quantity edits before the timer is stopped, so changes made in the last
        // two seconds still go out.
        subNumChange();
        mTimers.cancel();
        super.onDestroy();
    }

    /**
     * 初始化View控件
     */
    private void initView() {
        initToolBar();
        initAdapter();
        mCbAllSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A tap from the user gives every item the new state and recomputes the total. A
                // change made by onChangeSelect only resets the flag and leaves item selections as
                // they are.
                if (allSelectListenerFlag) {//全选监听标记,区分recyView选择和CheckBox的全选
                    for (int i = 0; i < mAdapter.getItemCount(); i++) {
                        mAdapter.getItem(i).setSelected(isChecked);
                    }
                    mAdapter.notifyDataSetChanged();
                    priceCalculation();
                } else {
                    allSelectListenerFlag = true;
                }
            }
        });
    }

    /**
     * 设置顶部导航栏
     */
    private void initToolBar() {
        //设置导航栏
        ImmersionBar.setTitleBar(this, mToolBar);
        mToolBar.setCenterTitle(getTitle());
        mToolBar.setCenterSize(17);
        mToolBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        mToolBar.setNavigationIcon(R.drawable.icon_back_black);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * 设置适配器
     */
    private void initAdapter() {
        mAdapter = new ShoppingCartListAdapter();
        mRvGoods.setLayoutManager(new LinearLayoutManager(this));
        mRvGoods.setAdapter(mAdapter);
        mAdapter.setListener(new ShoppingCartListAdapter.OnListener() {
            @Override
            public void onChangeSelect() {
                // Counts selected lines to decide whether select-all should be checked. With an
                // empty list, 0 equals 0, so the box becomes checked.
                int selectGoodsNum = 0;
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    if (mAdapter.getItem(i).isSelected()) {
                        selectGoodsNum++;
                    }
                }
                boolean selectAll = selectGoodsNum == mAdapter.getItemCount();
                // The flag is cleared only when the state will really change. setChecked with the
                // same value fires no listener, so the flag would stay false and swallow the
                // user's next tap.
                if (mCbAllSelected.isChecked() != selectAll) {
                    allSelectListenerFlag = false;
                    mCbAllSelected.setChecked(selectGoodsNum == mAdapter.getItemCount());
                }
                priceCalculation();
            }

            @Override
            public void onChangeNum(String goodsId) {
                // The contains check keeps each id once, so repeated taps on one line give one
                // request per send, carrying the latest quantity.
                if (!updataIds.contains(goodsId)) {
                    updataIds.add(goodsId);
                }
                lastTime = TimeUntils.getNowMills();//重置时间
                priceCalculation();
            }
        });

        mTimers = new RxTimerUtils();
        // Ticks every 1000 ms. Example: edits at 10 000 and 10 500 ms; the ticks at 11 000 and 12
        // 000 see gaps of 500 and 1500 ms and wait; the tick at 13 000 sees 2500 ms, resets
        // lastTime to 0 and sends once.
        mTimers.interval(1000, new RxTimerUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                // The lastTime > 100 test excludes the 0 reset, so ticks do nothing until another
                // quantity change.
                if (lastTime > 100 && TimeUntils.getNowMills() - lastTime >= 2000) {//判断2秒内没有点击过修改
                    lastTime = 0;
                    subNumChange();
                }
            }
        });
    }

    /**
     * 提交购物车数量修改
     */
    private void subNumChange() {
        // For each pending id, every adapter line with that id sends its id, SKU id and current
        // quantity. Ids no longer in the list, for example after a deletion, send nothing and are
        // dropped by the clear.
        for (int j = 0; j < updataIds.size(); j++) {
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                ShoppingCartGoodsBean tempBean = mAdapter.getItem(i);
                if (updataIds.get(j).equals(tempBean.getId())) {
                    mPresenter.updataNumChange(tempBean.getId(), tempBean.getGoodsSkuId(), tempBean.getNum());
                }
            }
        }
        updataIds.clear();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mPresenter.loadGoodsListData();//加载购物车商品列表
    }

    @OnClick({R.id.shoppingCart_btn_edit_start, R.id.shoppingCart_btn_edit_over,
            R.id.shoppingCart_btn_deleteSel, R.id.shoppingCart_btn_goPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Edit mode swaps the checkout button for delete, and finishing edit swaps them back.
            // Selections stay as they were in both cases.
            case R.id.shoppingCart_btn_edit_start:
                mBtnEditStart.setVisibility(View.GONE);
                mBtnEditOver.setVisibility(View.VISIBLE);
                mBtnDeleteSel.setVisibility(View.VISIBLE);
                mBtnGoPay.setVisibility(View.GONE);
                break;
            case R.id.shoppingCart_btn_edit_over:
                mBtnEditStart.setVisibility(View.VISIBLE);
                mBtnEditOver.setVisibility(View.GONE);
                mBtnDeleteSel.setVisibility(View.GONE);
                mBtnGoPay.setVisibility(View.VISIBLE);
                break;
            case R.id.shoppingCart_btn_deleteSel:
                // Selection is only checked here. deleteGoods takes no ids, and getSelectedGoods
                // is also part of IShoppingCartView.
                List<String> selectedGoods = getSelectedGoods();
                if (selectedGoods.size() <= 0) {
                    CustomToast.makeText(this, "\u8bf7\u9009\u62e9\u8981\u5220\u9664\u7684\u5546\u54c1", 1500).show();
                    break;
                }
                mPresenter.deleteGoods();
                break;
            case R.id.shoppingCart_btn_goPay:
                goPay();
                break;
        }
    }

    /**
     * 金额计算
     */
    private void priceCalculation() {
        // Adds price times quantity for selected lines only, starting from zero. With nothing
        // selected, the label shows the formatted zero amount.
        BigDecimal totalAmountBD = new BigDecimal(0);
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (mAdapter.getItem(i).isSelected()) {
                ShoppingCartGoodsBean tempBean = mAdapter.getItem(i);
                //累加选中商品的总价
                totalAmountBD = C_BigDecimalUtils.add(totalAmountBD, C_BigDecimalUtils.multiply(tempBean.getPrice(), tempBean.getNum()));
            }
        }
        mTvTotalAmount.setText("\u5408\u8ba1" + C_BigDecimalUtils.moneyFormat(totalAmountBD, true));
    }

    //去结算
    public void goPay() {
        ArrayList list = new ArrayList<>();

        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (mAdapter.getItem(i).isSelected()) {
                ShoppingCartGoodsBean tempBean = mAdapter.getItem(i);
                // Each selected line is copied into an order bean: content is left empty and the
                // price goes from BigDecimal to double.
                ShopDownOrderGoodsBean bean = new ShopDownOrderGoodsBean();
                bean.setGoodsId(tempBean.getGoodsId());
                bean.setGoodsSkuId(tempBean.getGoodsSkuId());
                bean.setImg(tempBean.getImg());
                bean.setName(tempBean.getName());
                bean.setContent("");
                bean.setNum(tempBean.getNum());
                bean.setPrice(tempBean.getPrice().doubleValue());
                list.add(bean);
            }
        }
        // With nothing selected, the order screen is not opened.
        if (list.size() == 0) {
            CustomToast.makeText(this, "\u672a\u9009\u62e9\u5546\u54c1", 1500).show();
            return;
        }
        Intent intent = new Intent(this, ShopConfirmOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("jumpDataGoodsList", list);
        intent.putExtras(bundle);
        // The callback ignores requestCode and data and always reloads the cart list.
        startActivityForResult(intent, new OnActivityCallback() {
            @Override
            public void onActivityResult(int requestCode, Intent data) {
                mPresenter.loadGoodsListData();//加载购物车商品列表
            }
        });
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }

    @Override
    public void showProgress(String dialog_description) {
        showWaitingDialog(dialog_description);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    /**
     * 获取选中商品id
     *
     * @return
     */
    @Override
    public List<String> getSelectedGoods() {
        // Returns ids in adapter order. An empty list means nothing is selected.
        List<String> delGoodsIds = new ArrayList<>();
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (mAdapter.getItem(i).isSelected()) {
                delGoodsIds.add(mAdapter.getItem(i).getId());
            }
        }
        return delGoodsIds;
    }

    /**
     * 加载商品列表数据成功
     *
     * @param goodsList
     */
    @Override
    public void loadGoodsListDataSuccess(List<ShoppingCartGoodsBean> goodsList) {
        // Replaces the whole list. The total and the select-all box are not recomputed here.
        mAdapter.setNewData(goodsList);
    }

    /**
     * 加载商品列表数据失败
     *
     * @param error_message
     */
    @Override
    public void loadGoodsListDataError(String error_message) {
        CustomToast.makeText(this, error_message, 1500).show();
    }

    /**
     * 删除商品成功
     *
     * @param delGoodsIds
     */
    @Override
    public void deleteGoodsSuccess(List<String> delGoodsIds) {
        // Walks backwards so that removing index i does not shift items not yet visited. Example:
        // with A, B, C and ids for A and C, i=2 removes C, i=1 keeps B and i=0 removes A.
        for (int i = mAdapter.getItemCount() - 1; i >= 0; i--) {
            for (int j = 0; j < delGoodsIds.size(); j++) {
                if (mAdapter.getItem(i).getId().equals(delGoodsIds.get(j))) {
                    mAdapter.remove(i);
                    break;
                }
            }
        }
        priceCalculation();
    }

    /**
     * 删除商品失败
     *
     * @param error_message
     */
    @Override
    public void deleteGoodsError(String error_message) {
        CustomToast.makeText(this, error_message, 1500).show();
    }

    /**
     * 修改商品数量成功
     *
     * @param id
     */
    @Override
    public void changeGoodsNumSuccess(String id) {
        // Only the first matching line is touched. A zero realNum is the cleared state that
        // changeGoodsNumError would otherwise read back.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            if (id.equals(mAdapter.getItem(i).getId())) {
                mAdapter.getItem(i).setRealNum(0);
                break;
            }
        }
    }

    /**
     * 修改数量失败
     *
     * @param error_message
     * @param id
     */
    @Override
    public void changeGoodsNumError(String error_message, String id) {
        ToastUtils.show("\u8d2d\u7269\u8f66\u6570\u91cf\u4fee\u6539\u5931\u8d25");
        // Puts back the quantity held in realNum, clears it and redraws only that row. Pending ids
        // are untouched, and the total is not recomputed here.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            ShoppingCartGoodsBean tempBean = mAdapter.getItem(i);
            if (id.equals(tempBean.getId())) {//购物车对应商品ID
                mAdapter.getItem(i).setNum(tempBean.getRealNum());//恢复之前的数量
                mAdapter.getItem(i).setRealNum(0);
                mAdapter.notifyItemChanged(i);
                break;
            }
        }
    }
}
