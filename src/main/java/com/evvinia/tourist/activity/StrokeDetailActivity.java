/*
 * Shows one trip order. The order number arrives in the launching intent, the presenter fetches
 * the order, and the result comes back through getStrokeOrderInfoSuccess or
 * getStrokeOrderInfoError. onCreate must set the layout and bind the views before initView reads
 * the intent, and initView must run before initData asks the presenter, which reads the number
 * back through getOrderNo. The loaded LineOrderBean is the shared state that the click handlers
 * read. Tapping the cover or title opens the line's commodity page, and a long press on the order
 * number offers to copy it. The cancel link opens the cancel screen for a result that triggers a
 * reload.
 */
package com.evvinia.tourist.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.LineOrderBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.MessageDialog;
import com.evvinia.tourist.presenter.StrokeDetailPresenter;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.view.IStrokeDetailView;

/**
 * 行程详情界面
 */
public class StrokeDetailActivity extends BaseActivity<IStrokeDetailView, StrokeDetailPresenter> implements IStrokeDetailView {
    /**
     * Kept so this class can call the presenter directly. It is assigned only in createPresenter,
     * so initData and onActivityResult rely on that having run first.
     */
    private StrokeDetailPresenter mPresenter;

    @Override
    protected StrokeDetailPresenter createPresenter() {
        mPresenter = new StrokeDetailPresenter(this);
        return mPresenter;
    }

    @BindView(R.id.StrokeDetail_title_bar)
    CustomToolbar mTitleBar;

    @BindView(R.id.strokeDetail_iv_cover)
    ImageView mIvCover;

    @BindView(R.id.strokeDetail_tv_title)
    TextView mTvTitle;

    @BindView(R.id.strokeDetail_tv_startDateTitle)
    TextView mTvStartDateTitle;
    @BindView(R.id.strokeDetail_tv_startDate)
    TextView mTvStartDate;
    @BindView(R.id.strokeDetail_tv_boyTitle)
    TextView mTvBoyTitle;
    @BindView(R.id.strokeDetail_tv_boy)
    TextView mTvBoy;
    @BindView(R.id.strokeDetail_tv_bigManTitle)
    TextView mTvBigManTitle;
    @BindView(R.id.strokeDetail_tv_bigMan)
    TextView mTvBigMan;
    @BindView(R.id.strokeDetail_tv_startAddressTitle)
    TextView mTvStartAddressTitle;
    @BindView(R.id.strokeDetail_tv_startAddress)
    TextView mTvStartAddress;
    @BindView(R.id.strokeDetail_tv_nameTitle)
    TextView mTvNameTitle;
    @BindView(R.id.strokeDetail_tv_name)
    TextView mTvName;
    @BindView(R.id.strokeDetail_tv_phoneTitle)
    TextView mTvPhoneTitle;
    @BindView(R.id.strokeDetail_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.strokeDetail_tv_idTitle)
    TextView mTvIdTitle;
    @BindView(R.id.strokeDetail_tv_id)
    TextView mTvId;
    @BindView(R.id.strokeDetail_tv_orderNumTitle)
    TextView mTvOrderNumTitle;
    @BindView(R.id.strokeDetail_tv_orderNum)
    TextView mTvOrderNum;
    @BindView(R.id.strokeDetail_tv_lianxiren)
    TextView mTvLianxiren;
    @BindView(R.id.strokeDetail_tv_orderTimeTitle)
    TextView mTvOrderTimeTitle;
    @BindView(R.id.strokeDetail_tv_orderTime)
    TextView mTvOrderTime;
    @BindView(R.id.strokeDetail_tv_payTimeTitle)
    TextView mTvPayTimeTitle;
    @BindView(R.id.strokeDetail_tv_payTime)
    TextView mTvPayTime;
    @BindView(R.id.strokeDetail_tv_payTypeTitle)
    TextView mTvPayTypeTitle;
    @BindView(R.id.strokeDetail_tv_payType)
    TextView mTvPayType;
    @BindView(R.id.strokeDetail_tv_payFeeTitle)
    TextView mTvPayFeeTitle;
    @BindView(R.id.strokeDetail_tv_payFee)
    TextView mTvPayFee;
    @BindView(R.id.strokeDetail_tv_dingdan)
    TextView mTvDingdan;
    @BindView(R.id.strokeDetail_tv_callServer)
    TextView strokeDetailTvCallServer;
    @BindView(R.id.strokeDetail_tv_cancelStroke)
    TextView strokeDetailTvCancelStroke;
    @BindView(R.id.strokeDetail_tv_statusTitle)
    TextView strokeDetailTvStatusTitle;
    @BindView(R.id.strokeDetail_tv_status)
    TextView strokeDetailTvStatus;
    @BindView(R.id.strokeDetail_v_line1)
    View strokeDetailVLine1;
    @BindView(R.id.strokeDetail_v_line2)
    View strokeDetailVLine2;

    /**
     * Taken from the "keyOrderNo" extra. It stays null if the activity was started without extras,
     * and becomes an empty string if the extras lack that key.
     */
    private String mOrderNo;
    /**
     * Null until the first successful fetch, then replaced by each reload. The handlers and
     * showOrderInfo read it.
     */
    private LineOrderBean mLineOrderBean;
    /**
     * Request code for the cancel screen, matched in onActivityResult.
     */
    public static final int TAG_ENTER_CANCEL_ORDER = 16;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true, this);
        setContentView(R.layout.activity_stroke_detail);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout. initToolBar and initView then use those bound fields.
        ButterKnife.bind(this);
        initToolBar();
        initView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the cancel screen refetches the order. Any other result, such as
        // backing out, leaves the displayed order as it was.
        if (requestCode == TAG_ENTER_CANCEL_ORDER && resultCode == RESULT_OK) {
            mPresenter.getOrderInfo();
        }
    }

    private void initToolBar() {
        setSupportActionBar(mTitleBar);
        // Hides the action bar's own title so that only the toolbar's centered title is shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleBar.setCenterTitle("行程详情");
        mTitleBar.setCenterSize(17);
        mTitleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        mTitleBar.setNavigationIcon(R.drawable.icon_back_black);
        mTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the toolbar's back icon behave like the system back key.
                onBackPressed();
            }
        });
    }

    private void initView() {
        // Guards against a missing intent or extras, in which case mOrderNo stays null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mOrderNo = getIntent().getExtras().getString("keyOrderNo", "");
        }
        mIvCover.setOnClickListener(enterCommodityDetailClick);
        mTvTitle.setOnClickListener(enterCommodityDetailClick);
        // Returning true consumes the long press, so it does not also count as a normal click.
        mTvOrderNum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                new MessageDialog.Builder(StrokeDetailActivity.this)
                        .setTitle(R.string.title_dialog)
                        .setContext("是否要复制订单编号")
                        .setListener(new MessageDialog.Builder.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The order is checked when the dialog is confirmed rather than
                                // when the press happens, because it may still be unloaded. A null
                                // order, a null number or an empty number each produce a toast
                                // instead of a copy.
                                if (null == mLineOrderBean || null == mLineOrderBean.getOrderNo() || mLineOrderBean.getOrderNo().isEmpty()) {
                                    CustomToast.makeText(StrokeDetailActivity.this, "获取不到订单信息", 1000L).show();
                                } else {
                                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    // Puts the order number on the clipboard as plain text.
                                    cmb.setText(mLineOrderBean.getOrderNo());
                                    CustomToast.makeText(StrokeDetailActivity.this, "订单编号已复制到粘贴版", 1000L).show();
                                }
                            }
                        })
                        .show();
                return true;
            }
        });
    }

    private void initData() {
        mPresenter.getOrderInfo();
    }

    /**
     * One listener is shared by the cover image and the title, so both open the same commodity
     * page.
     */
    View.OnClickListener enterCommodityDetailClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Order not loaded yet
            if (mLineOrderBean == null || mLineOrderBean.getLine() == null) {
                return;
            }
            Intent intent = new Intent(StrokeDetailActivity.this, CommodityDetailActivity.class);
            Bundle bundle = new Bundle();
            // Passes the line's id under "keyCommodityId" for the commodity screen to read.
            bundle.putString("keyCommodityId", mLineOrderBean.getLine().getId());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };


    @OnClick({R.id.strokeDetail_tv_cancelStroke, R.id.strokeDetail_tv_callServer})
    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view, since one method serves both bound ids.
        switch (view.getId()) {
            case R.id.strokeDetail_tv_cancelStroke:
                Intent intent = new Intent(this, StrokeCancelActivity.class);
                Bundle bundle = new Bundle();
                // Hands the cancel screen a summary of the order so it can fill its own views. The
                // start place goes under "keyOrderStartData", and the total price is passed as its
                // toString text.
                bundle.putString("keyOrderOrderNo", mLineOrderBean.getOrderNo());
                // Only the first image is sent, and only when the image array exists and is
                // non-empty.
                if (mLineOrderBean.getLine() != null && mLineOrderBean.getLine().getImgs() != null && mLineOrderBean.getLine().getImgs().length > 0) {
                    bundle.putString("keyOrderCoverImg", mLineOrderBean.getLine().getImgs()[0]);
                }
                bundle.putString("keyOrderTitle", mLineOrderBean.getLine().getLineName());
                bundle.putString("keyOrderStartData", mLineOrderBean.getLine().getStartPlace());
                bundle.putString("keyOrderUserName", mLineOrderBean.getContactsName());
                bundle.putString("keyOrderFee", mLineOrderBean.getTotalPrice().toString());

                intent.putExtras(bundle);
                // Started for a result so that onActivityResult can reload the order after a
                // successful cancel.
                startActivityForResult(intent, TAG_ENTER_CANCEL_ORDER);
                break;
            case R.id.strokeDetail_tv_callServer:
                Intent dialIntent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                dialIntent.setAction(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:00000000000"));
                startActivity(dialIntent);
                break;
        }
    }

    /**
     * Copies every display value from mLineOrderBean into the bound views. It runs after each
     * successful fetch.
     */
    private void showOrderInfo() {
        // The cover is loaded only when at least one image exists. Otherwise the image view keeps
        // whatever it showed before.
        if (mLineOrderBean.getLine() != null && mLineOrderBean.getLine().getImgs() != null && mLineOrderBean.getLine().getImgs().length > 0) {
            Glide.with(this).load(mLineOrderBean.getLine().getImgs()[0]).into(mIvCover);
        }
        mTvTitle.setText(mLineOrderBean.getLine().getLineName());
        mTvStartDate.setText(mLineOrderBean.getTravelDate());
        mTvStartAddress.setText(mLineOrderBean.getLine().getStartPlace());
        // 成人数
        mTvBigMan.setText(mLineOrderBean.getAdultNum() > 0 ? (mLineOrderBean.getAdultNum() + " 人") : "无");
        // Formats the child count the same way as the adult count: for example, 2 shows "2 人",
        // while 0 or a negative value shows "无".
        mTvBoy.setText(mLineOrderBean.getChildrenNum() > 0 ? (mLineOrderBean.getChildrenNum() + " 人") : "无");
        mTvName.setText(mLineOrderBean.getContactsName());
        mTvPhone.setText(mLineOrderBean.getContactsPhone());
        mTvId.setText(mLineOrderBean.getContactsId());
        mTvOrderNum.setText(mLineOrderBean.getOrderNo());
        mTvOrderTime.setText(TimeUntils.stampToDate(mLineOrderBean.getCreateTime()));
        // A pay time of 0 shows the "暂无" placeholder. Any other value is formatted as a date
        // through stampToDate.
        if (mLineOrderBean.getPayTime() == 0) {
            mTvPayTime.setText("暂无");
        } else {
            mTvPayTime.setText(TimeUntils.stampToDate(mLineOrderBean.getPayTime()));
        }
        switch (mLineOrderBean.getPayType()) {
            case 1:   // 支付方式 1-微信,2-支付宝
                mTvPayType.setText(getString(R.string.payType_wx));
                break;
            case 2:
                mTvPayType.setText(getString(R.string.payType_ali));
                break;
            // Any pay type other than 1 or 2 shows the payType_no string.
            default:
                mTvPayType.setText(getString(R.string.payType_no));
                break;
        }
        // 总支付金额
        mTvPayFee.setText(C_BigDecimalUtils.moneyFormat(mLineOrderBean.getTotalPrice(), true));
        switch (mLineOrderBean.getStatus()) {
            // 订单状态-0：未支付,1：已支付，2：申请退款，3：同意退款，4：拒绝退款，
            // 5：退款成功，6：退款失败，7：已完成
            case 0:
                strokeDetailTvStatus.setText("未支付");
                break;
            case 1:
                strokeDetailTvStatus.setText("已支付");
                break;
            case 2:
                strokeDetailTvStatus.setText("申请退款");
                break;
            case 3:
                strokeDetailTvStatus.setText("同意退款");
                break;
            case 4:
                strokeDetailTvStatus.setText("拒绝退款");
                break;
            case 5:
                strokeDetailTvStatus.setText("退款成功");
                break;
            case 6:
                strokeDetailTvStatus.setText("退款失败");
                break;
            case 7:
                strokeDetailTvStatus.setText("已完成");
                break;
            // An unknown status leaves the status text unchanged from its previous value.
            default:
                break;
        }
        // The cancel link is shown only for status 1. It is hidden for every other status, so
        // after a refund request (status 2) the reload removes it.
        strokeDetailTvCancelStroke.setVisibility(mLineOrderBean.getStatus() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getStrokeOrderInfoSuccess(LineOrderBean mLineOrderBean) {
        // The order is stored before showOrderInfo runs, because that method reads the field
        // rather than the parameter, which shadows it.
        this.mLineOrderBean = mLineOrderBean;
        showOrderInfo();
    }

    @Override
    public void getStrokeOrderInfoError(String errorMsg) {
        // On a failed fetch only the cancel link is hidden. The other views keep whatever they
        // showed before.
        strokeDetailTvCancelStroke.setVisibility(View.GONE);
        CustomToast.makeText(this, errorMsg, 1500L).show();
    }

    @Override
    public String getOrderNo() {
        // Read by the presenter to know which order to fetch. It is null when the activity was
        // started without extras.
        return mOrderNo;
    }
}
