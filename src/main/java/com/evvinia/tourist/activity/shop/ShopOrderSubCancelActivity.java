/*
 * Lets the user pick a reason for cancelling a shop order and then submit the cancellation. The
 * order id comes from an intent extra in onCreate. The reason is chosen from a fixed list in a
 * picker and stored in mReason. The submit button hands off to the presenter, which reads both
 * values back through getOrderId and getReason. The presenter replies through cancelOrderSuccess,
 * which returns RESULT_OK and closes the screen, or through cancelOrderError, which only shows the
 * message.
 */
package com.evvinia.tourist.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.presenter.shop.ShopOrderSubCancelPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.view.shop.IShopOrderSubCancelView;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderSubCancelActivity extends BaseActivity<IShopOrderSubCancelView, ShopOrderSubCancelPresenter> implements IShopOrderSubCancelView {
    /**
     * Same instance that createPresenter hands to the base class, kept here so the click handlers
     * can call it directly.
     */
    private ShopOrderSubCancelPresenter mPresenter;
    @BindView(R.id.shopOrderSubCancel_toolBar)
    CustomToolbar mToolBar;
    @BindView(R.id.shopOrderSubCancel_tv_reason)
    TextView mTvReason;
    @BindView(R.id.shopOrderSubCancel_btn_sub)
    TextView mBtnSub;
    // Data
    private String mOrderId;
    /**
     * Null until the user picks a reason; getReason turns null into an empty string, which
     * subOrderCancel treats as nothing chosen.
     */
    private String mReason;

    @Override
    protected ShopOrderSubCancelPresenter createPresenter() {
        mPresenter = new ShopOrderSubCancelPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_sub_cancel);
        // Binding has to follow setContentView so the annotated views can be found, and has to
        // precede initView, which uses mToolBar.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        initToolbar();
    }

    private void initToolbar() {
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
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Falls back to an empty string when the key is absent; when the intent carries no
            // extras at all, mOrderId stays null.
            mOrderId = getIntent().getExtras().getString("jumpDataOrderID", "");
        }
    }

    /**
     * One handler serves both the reason field and the submit button; the clicked view's id
     * decides which action runs.
     */
    @OnClick({R.id.shopOrderSubCancel_tv_reason, R.id.shopOrderSubCancel_btn_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopOrderSubCancel_tv_reason:
                dialogCancelReason();
                break;
            case R.id.shopOrderSubCancel_btn_sub:
                subOrderCancel();
                break;
        }
    }

    private void dialogCancelReason() {
        // 创建数据
        List<String> reasonList = new ArrayList<>();
        reasonList.add("不想买了");
        reasonList.add("地址填错了");
        reasonList.add("商品买错了");
        reasonList.add("没有喜欢的颜色");
        reasonList.add("发货时间太长");
        reasonList.add("其他");
        // options1 is the row index in the single-column picker, so picking the second row reads
        // reasonList.get(1) into mReason and shows it in mTvReason. The picker and its list are
        // rebuilt on every tap of the reason field.
        OptionsPickerView<String> pvCustomDate = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mReason = reasonList.get(options1);
                mTvReason.setText(mReason);
            }
        }).build();
        pvCustomDate.setPicker(reasonList);
        pvCustomDate.show();
    }

    private void subOrderCancel() {
        // The request is not sent while no reason has been picked; only a toast is shown. The
        // order id is not checked here.
        if (getReason().isEmpty()) {
            CustomToast.makeText(this, "请选择取消原因", 1500).show();
            return;
        }
        mPresenter.cancelOrder();
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }

    @Override
    public void showProgress(String s) {
        showWaitingDialog(s);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public String getOrderId() {
        return this.mOrderId;
    }

    @Override
    public String getReason() {
        // Normalises null to empty and stores it, so callers can use isEmpty without a null check.
        if (mReason == null) {
            mReason = "";
        }
        return mReason;
    }

    @Override
    public void cancelOrderSuccess() {
        ToastUtils.show("订单已取消");
        // RESULT_OK tells the calling screen that the order was cancelled, before finish closes
        // this one.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void cancelOrderError(String msg) {
        // The screen stays open after a failure, so the user can submit again.
        CustomToast.makeText(this, msg, 1500).show();
    }
}
