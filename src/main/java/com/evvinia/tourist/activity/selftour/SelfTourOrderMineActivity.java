/*
 * Shows one self-tour order the user has joined. The order number comes from the launching intent,
 * the presenter loads the order, and the returned bean is drawn into the info card, group-size
 * bar, member list, status text and action buttons. The presenter answers through the
 * view-interface callbacks, and each success callback reloads the order so the screen redraws from
 * fresh data. mOrderBean is set only when a loaded order is drawn, and most click handlers do
 * nothing until it exists. The menu, payment, quit and edit actions open dialogs or other
 * activities, and the edit and quit screens trigger a reload when they return RESULT_OK.
 */
package com.evvinia.tourist.activity.selftour;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.selftour.SelfTourGroupManInfoAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.selftour.SelfTourOrderAttendBean;
import com.evvinia.tourist.bean.selftour.TouristGuideMediaListBean;
import com.evvinia.tourist.bean.selftour.TouristOrderListBean;
import com.evvinia.tourist.common.Constant;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.PayTypeSelectDialog;
import com.evvinia.tourist.dialog.newdialog.SelfTourMoreDialog;
import com.evvinia.tourist.presenter.selftour.SelfTourOrderMinePresenter;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.RxTimerUtils;
import com.evvinia.tourist.untils.SizeUtils;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.view.selftour.ISelfTourOrderMineView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the presenter's view and its host. createPresenter keeps the presenter it builds
 * in mPresenter, so click handlers and callbacks can call it directly.
 */
public class SelfTourOrderMineActivity extends BaseActivity<ISelfTourOrderMineView, SelfTourOrderMinePresenter> implements ISelfTourOrderMineView {

    @BindView(R.id.selftourOrderAttend_toolBar)
    CustomToolbar mToolBar;
    @BindView(R.id.layoutInclude_selftourOrderInfoCard_iv_cover)
    ImageView mIvCover;
    @BindView(R.id.layoutInclude_selftourOrderInfoCard_tv_sfTitle)
    TextView mTvSfTitle;
    @BindView(R.id.layoutInclude_selftourOrderInfoCard_tv_sfAddressPoint)
    TextView mTvSfAddressPoint;
    @BindView(R.id.layoutInclude_selftourOrderInfoCard_tv_fee)
    TextView mTvFee;
    @BindView(R.id.selftourOrderMine_iv_more)
    ImageView mIvMore;
    @BindView(R.id.selfTourOrderMine_tv_groupSize)
    TextView mTvGroupSize;
    @BindView(R.id.selfTourOrderMine_progressbar_groupSize)
    SeekBar mProgressbarGroupSize;
    @BindView(R.id.selfTourOrderMine_tv_startAddress)
    TextView mTvStartAddress;
    @BindView(R.id.selfTourOrderMine_tv_startDate)
    TextView mTvStartDate;
    @BindView(R.id.selfTourOrderMine_tv_sfStatus)
    TextView mTvSfStatus;
    @BindView(R.id.selfTourOrderMine_ll_sfGroupMember)
    LinearLayout mLlSfGroupMember;
    @BindView(R.id.selfTourOrderMine_rv_groupMan)
    RecyclerView mRvGroupMan;
    @BindView(R.id.selfTourOrderMine_btn_confirmComplete)
    TextView mBtnConfirmComplete;
    @BindView(R.id.selfTourOrderMine_btn_goPay)
    TextView mBtnGoPay;

    @BindView(R.id.selfTourOrderMine_tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.selfTourOrderMine_title_deposit)
    TextView mTitleDeposit;
    @BindView(R.id.selfTourOrderMine_laytout_deposit)
    LinearLayout mLaytoutDeposit;

    @BindView(R.id.layoutInclude_selftourOrderInfoCard_card_sfInfo)
    ConstraintLayout mCardSfInfo;
    @BindView(R.id.selftourOrderMine_fl_more)
    FrameLayout mFlMore;

    /**
     * Assigned only in createPresenter. initData calls it during onCreate, so it must be set
     * before then.
     */
    private SelfTourOrderMinePresenter mPresenter;
    private SelfTourGroupManInfoAdapter mGroupManInfoAdapter;
    /**
     * The last order passed to showOrderInfo. It is null until the first successful load, and the
     * card, menu, pay and quit handlers return early while it is null.
     */
    private SelfTourOrderAttendBean mOrderBean;
    /**
     * Read from the "keyOrderNo" extra, with an empty string if that key is missing. It stays null
     * when the intent carries no extras. getOrderNo returns it, and quitGroup forwards it.
     */
    private String mOrderNo;
    /**
     * Created on each successful payment and cancelled in onDestroy, so a pending delayed check
     * does not run after the screen is destroyed.
     */
    private RxTimerUtils mRxTimer;
    /**
     * Built once in initView and shown again every time the deposit row is tapped.
     */
    private Controller mNewbieGuide;

    @Override
    protected SelfTourOrderMinePresenter createPresenter() {
        // Assigns the field and returns the same instance in one expression.
        return mPresenter = new SelfTourOrderMinePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selftour_order_mine);
        // Binding must come before initToolbar and initView, because both use the bound views.
        // initData runs last because its result is drawn into the adapter that initView creates.
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initData();
    }

    private void initToolbar() {
        ImmersionBar.setTitleBar(this,mToolBar);
        setSupportActionBar(mToolBar);
        // The built-in title is hidden because the toolbar's centred title shows the activity
        // title instead.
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

    private void initView() {
        if(getIntent() != null && getIntent().getExtras() != null){
            mOrderNo = getIntent().getExtras().getString("keyOrderNo","");
        }
        initAdapter();
        // Returning true consumes every touch, so the user cannot drag the SeekBar and it only
        // displays progress. setProgress calls in showOrderInfo still move it.
        mProgressbarGroupSize.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The draw listener paints two rings around the highlighted deposit title: a wide
        // translucent ring and a thin opaque ring.
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        int strokeWidth = SizeUtils.dp2px(SelfTourOrderMineActivity.this,8);
                        Paint paint = new Paint();
                        paint.setColor(ContextCompat.getColor(SelfTourOrderMineActivity.this,R.color.color_FFBF00_transparent));
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(strokeWidth);
                        // The radius is half the highlight width plus half the stroke, so the
                        // ring's inner edge sits on the highlight edge. Example: width 40px and
                        // 8dp at density 2 gives a 16px stroke, a radius of 20+8=28, and a ring
                        // spanning 20px to 36px from the centre.
                        canvas.drawCircle(rectF.centerX(),rectF.centerY(),rectF.width()/2 + strokeWidth/2,paint);
                        
                        int strokeWidth2 = SizeUtils.dp2px(SelfTourOrderMineActivity.this,2);
                        Paint paint2 = new Paint();
                        paint2.setColor(ContextCompat.getColor(SelfTourOrderMineActivity.this,R.color.color_FFBF00));
                        paint2.setStyle(Paint.Style.STROKE);
                        paint2.setStrokeWidth(strokeWidth2);
                        // Uses the same formula with the 2dp stroke, so the opaque ring also
                        // starts at the highlight edge and covers the inner part of the wider
                        // ring.
                        canvas.drawCircle(rectF.centerX(),rectF.centerY(),rectF.width()/2 + strokeWidth2/2,paint2);
                    }
                })
                .build();
        // alwaysShow(true) makes the guide appear on every tap instead of only once for the
        // "deposit" label. Tapping outside does not close it, so only the OK view in the deposit
        // layout dismisses it.
        mNewbieGuide = NewbieGuide.with(this)
                .setLabel("deposit")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                                .addHighLightWithOptions(mTitleDeposit, HighLight.Shape.CIRCLE,0,34,options)
                                .setEverywhereCancelable(false)
                                .setLayoutRes(R.layout.layout_deposit_dialog,R.id.layout_depositDialog_tv_ok)
                )
                .build();

    }

    private void initAdapter() {
        mGroupManInfoAdapter = new SelfTourGroupManInfoAdapter();
        mRvGroupMan.setLayoutManager(new LinearLayoutManager(this));
        mRvGroupMan.setAdapter(mGroupManInfoAdapter);
    }

    private void initData() {
        // Results return through loadOrderDataSuccess or loadOrderDataError.
        mPresenter.loadOrderData();
    }

    @Override
    protected void onDestroy() {
        // The timer exists only after a payment succeeded on this screen.
        if(mRxTimer != null){
            mRxTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.selftourOrderMine_fl_more, R.id.selfTourOrderMine_btn_confirmComplete, R.id.selfTourOrderMine_btn_goPay, R.id.layoutInclude_selftourOrderInfoCard_card_sfInfo, R.id.selfTourOrderMine_laytout_deposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selftourOrderMine_fl_more:
                moreDialog();
                break;
            case R.id.selfTourOrderMine_btn_confirmComplete:
                mPresenter.confirmComplete();
                break;
            case R.id.selfTourOrderMine_btn_goPay:
                pay();
                break;
            case R.id.layoutInclude_selftourOrderInfoCard_card_sfInfo:
                // Opens the detail screen for this line, passing lineId under the "keyOrderId"
                // key.
                if(mOrderBean != null){
                    Intent intent = new Intent(this, SelfTourDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("keyOrderId",mOrderBean.getLineId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.selfTourOrderMine_laytout_deposit:

                // Shown whatever the order state is; the deposit row itself is visible only when
                // the guide status is 10.
                mNewbieGuide.show();

                break;
        }
    }

    /**
     * 设置更多框
     */
    private void moreDialog() {


        // Returns early when there is no order, no guide or no cover media, because the dialog
        // card reads media item 0.
        if(mOrderBean == null || mOrderBean.getTouristGuide() == null
                || mOrderBean.getTouristGuide().getTouristGuideMediaList() == null
                || mOrderBean.getTouristGuide().getTouristGuideMediaList().size() <= 0){
            return;
        }

        // Button visibility depends on lineStatus. Edit shows only at 2, and quit shows at 4 or
        // below or at 10. EmptyA shows whenever edit is hidden and EmptyB whenever quit is hidden,
        // so each hidden button is replaced by a filler. Example: status 6 hides edit and quit and
        // shows both fillers.
        new SelfTourMoreDialog.Builder(this)
                .setEditShow(mOrderBean.getLineStatus() == 2)
                .setServiceShow(true)
                .setQuitShow(mOrderBean.getLineStatus() <= 4
                        || mOrderBean.getLineStatus() == 10)
                .setQuitTitle("撤团")
                .setTitle("更多")
                .setEmptyAShow(mOrderBean.getLineStatus() != 2)
                .setEmptyBShow(mOrderBean.getLineStatus() > 4
                        && mOrderBean.getLineStatus() != 10)
                .setCardTitle(mOrderBean.getTouristGuide().getCopywriting())
                .setCardContent(mOrderBean.getTouristGuide().getStartPlace()+ " → "+mOrderBean.getTouristGuide().getPlacePoint())
                .setCardCoverUrl(mOrderBean.getTouristGuide().getTouristGuideMediaList().get(0).getHref())
                .setCardShareUrl(HttpConstant.SELETOUR_SHARE_URL + mOrderBean.getLineId())
                .setListener(new SelfTourMoreDialog.OnListener() {
                    @Override
                    public void onEditClick(BaseDialog dialog) {
                        // Sends the whole order as JSON along with its lineId, and reloads the
                        // order only if the edit screen returns RESULT_OK.
                        Intent intent = new Intent(SelfTourOrderMineActivity.this,SelfTourReleaseActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("keyOrderId",mOrderBean.getLineId());
                        bundle.putString("keyOrderInfoBean",new Gson().toJson(mOrderBean));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, new OnActivityCallback() {
                            @Override
                            public void onActivityResult(int resultCode, @Nullable Intent data) {
                                if(resultCode == Activity.RESULT_OK){
                                   mPresenter.loadOrderData();
                                }
                            }
                        });
                    }

                    @Override
                    public void onQuitClick(BaseDialog dialog) {
                        quitGroup();
                    }
                })
                .show();
    }

    /**
     * 付款弹框
     */
    private void pay(){
        if(mOrderBean == null){
            return;
        }
        // Opens the payment-type dialog for this order's number. Only its success callback is
        // handled here.
        new PayTypeSelectDialog.Builder(this)
                .setOrderNo(mOrderBean.getOrderNo())
                .setListener(new PayTypeSelectDialog.OnListener() {
                    @Override
                    public void onPaySuccess(BaseDialog dialog) {
                        // After a reported success, this shows a waiting dialog, waits 2500 ms,
                        // then asks the presenter to check the payment.
                        showProgress(getLoadingDialog());
                        mRxTimer = new RxTimerUtils();
                        mRxTimer.timer(2500, new RxTimerUtils.IRxNext() {
                            @Override
                            public void doNext(long number) {
                                // Moves to the UI thread before hiding the dialog and calling the
                                // presenter, which updates views through its callbacks.
                                SelfTourOrderMineActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideProgress();
                                        // The check's result comes back through paySuccess or
                                        // payError.
                                        mPresenter.payIsSeccuss(mOrderBean.getOrderNo());
                                    }
                                });
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * 撤团
     */
    private void quitGroup() {
        if(mOrderBean == null){
            return;
        }
        // Opens the undo screen with type 1 and passes the cover, title, route, price, deposit,
        // pay type and deduction ratio it needs.
        Intent intent = new Intent(this,SelfTourUndoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("keyOrderNo",getOrderNo());
        bundle.putInt("keyUndoType",1);
        //封面图
        bundle.putString("keySfCover",mOrderBean.getTouristGuide().getTouristGuideMediaList().get(0).getHref());
        //标题
        bundle.putString("keySfTitle",mOrderBean.getTouristGuide().getCopywriting());
        //出发地点
        bundle.putString("keySfStartAddress",mOrderBean.getTouristGuide().getStartPlace());
        //终点
        bundle.putString("keySfEndPoint",mOrderBean.getTouristGuide().getPlacePoint());
        //费用
        bundle.putString("keySfEndMoney",mOrderBean.getTouristGuide().getPrice().toString());
        //支付金额和方式
        if(mOrderBean.getTouristOrderList().size() == 0){
            // With no order entries, the deposit is sent as "0" and the pay type as 0.
            bundle.putString("keyUndoDeposit","0");
            bundle.putInt("keyUndoPayType",0);
        }else{
            // Uses the first entry, the same index 0 that the member count and member list skip.
            bundle.putString("keyUndoDeposit",mOrderBean.getTouristOrderList().get(0).getTotalPrice().toString());
            bundle.putInt("keyUndoPayType",mOrderBean.getTouristOrderList().get(0).getPayType());
        }
            
        //罚款比例
        double deductionRatio = 0;//默认零费用
        // Status 3 deducts 5%, status 4 deducts according to days left before the start, and every
        // other status deducts nothing.
        if(mOrderBean.getLineStatus() == 3){
            deductionRatio = 0.05;
        }else if(mOrderBean.getLineStatus() == 4){
            //计算时间差，表示距离出发时间（天）
            int diffDay = (int) ((mOrderBean.getTouristGuide().getStartTime() - TimeUntils.getNowMills())/TimeUntils.TimeConstants.DAY);
            if(diffDay >= 7){
                deductionRatio = 0.2;
            }else if(diffDay >= 3){
                deductionRatio = 0.35;
            }else{
                deductionRatio = 0.5;
            }

        }
        // A ratio such as 0.05 means a 5% deduction.
        bundle.putDouble("keyUndoDeductionRatio",deductionRatio);
        intent.putExtras(bundle);


        // Reloads the order when the undo screen reports RESULT_OK.
        startActivityForResult(intent, new OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if(resultCode == Activity.RESULT_OK){
                    //有更新刷新数据
                    mPresenter.loadOrderData();
                }
            }
        });
    }

    /**
     * 刷新界面
     * @param orderInfoBean
     */
    private void showOrderInfo(SelfTourOrderAttendBean orderInfoBean) {
        if(orderInfoBean == null){
            // A null result is ignored, and the previously drawn order and mOrderBean stay in
            // place.
            return;
        }
        // Stored before the guide checks, so click handlers can see the order even when its guide
        // is missing.
        mOrderBean = orderInfoBean;
        if(orderInfoBean.getTouristGuide() != null && orderInfoBean.getTouristGuide().getTouristGuideMediaList() != null && orderInfoBean.getTouristGuide().getTouristGuideMediaList().size() > 0){
            // Loads media item 0 as the cover, only when at least one item exists.
            Glide.with(this).load(orderInfoBean.getTouristGuide().getTouristGuideMediaList().get(0).getHref()).into(mIvCover);
        }

        mTvSfTitle.setText(orderInfoBean.getLineName());

        if(orderInfoBean.getTouristGuide() == null){
            // Without a guide, the route, progress, members and buttons keep whatever they showed
            // before.
            return;
        }
        mTvSfAddressPoint.setText(orderInfoBean.getTouristGuide().getStartPlace() + " → " + orderInfoBean.getTouristGuide().getPlacePoint());
        mTvFee.setText(C_BigDecimalUtils.moneyFormat(orderInfoBean.getTouristGuide().getPrice()));

        //成团人数（去掉发团人和退团人）
        int minSize = 0;
        // Counts joined members. Index 0 is skipped, and an entry counts if its status is 1, 2, 4,
        // 6 or 7, or if isstc is non-zero. Example: statuses [1, 2, 3, 5 with isstc 1] give 2,
        // from index 1 and index 3.
        for (int i = 0; i < orderInfoBean.getTouristOrderList().size(); i++) {
            TouristOrderListBean bean = orderInfoBean.getTouristOrderList().get(i);
            //排除0号发团人（
            if(i != 0 && (bean.getStatus() == 1
                    || bean.getStatus() == 2
                    || bean.getStatus() == 4
                    || bean.getStatus() == 6
                    || bean.getStatus() == 7 ||
                    bean.getIsstc() != 0
            )){
                //  ※参与成团人数判定：「status=1，2，4，6，7」为参与人数，其他状态为未成功参与人
                minSize++;
            }
        }
        // The maximum is the full group size, the progress is the count, and the secondary
        // progress marks the minimum size needed.
        mProgressbarGroupSize.setMax(orderInfoBean.getTouristGuide().getGroupSize());
        mProgressbarGroupSize.setProgress(minSize);
        mProgressbarGroupSize.setSecondaryProgress(orderInfoBean.getTouristGuide().getMinSize());

        if(minSize == 0){
            // With no members the thumb is removed, so no marker sits at the start of the bar.
            mProgressbarGroupSize.setThumb(null);
        }else{
            mProgressbarGroupSize.setThumb(ContextCompat.getDrawable(SelfTourOrderMineActivity.this,R.drawable.icon_round_blue_man_size));
        }



        // Shown as count over capacity, for example "2/8".
        mTvGroupSize.setText(minSize + "/" + orderInfoBean.getTouristGuide().getGroupSize());

        mTvStartAddress.setText(orderInfoBean.getTouristGuide().getStartPlace());
        // Formats the start timestamp as a date only, such as year.month.day with dots.
        mTvStartDate.setText(TimeUntils.stampToDateNoTime(orderInfoBean.getTouristGuide().getStartTime(),"yyyy.MM.dd"));

        mTvSfStatus.setText(Constant.selfTourStatusCode2Str(orderInfoBean.getTouristGuide().getStatus()));

        // A list with 0 or 1 entries hides the member section, because entry 0 is never listed.
        if(orderInfoBean.getTouristOrderList().size() <= 1){
            mLlSfGroupMember.setVisibility(View.GONE);
        }else{
            mLlSfGroupMember.setVisibility(View.VISIBLE);
            //取副本集合，不影响原数据
            List<TouristOrderListBean> list = new ArrayList<>(orderInfoBean.getTouristOrderList());
            //去除0号索引
            list.remove(0);
            // The adapter receives the copy without index 0.
            mGroupManInfoAdapter.setNewData(list);
        }
        /*
        已完赛  6
        完赛待确认 5
        完赛待审核  5
         */


        if(TimeUntils.getNowMills() -  mOrderBean.getTouristGuide().getEndTime() >= 0
                && mOrderBean.getLineStatus() == 6
                && mOrderBean.getTouristOrderList().size() > 0
                && mOrderBean.getTouristOrderList().get(0).getStatus() == 5){

            // Shown only when the guide's end time has passed, lineStatus is 6 and the first
            // entry's status is 5.
            mBtnConfirmComplete.setVisibility(View.VISIBLE);
        }else{
            mBtnConfirmComplete.setVisibility(View.GONE);
        }

        //是否可付款
        if(mOrderBean.getTouristGuide().getStatus() == 10){

            // Payment is offered only when the guide status is 10, and the deposit row then shows
            // the order's total price in yuan.
            mBtnGoPay.setVisibility(View.VISIBLE);
            mLaytoutDeposit.setVisibility(View.VISIBLE);
            mTvDeposit.setText(C_BigDecimalUtils.moneyFormat(mOrderBean.getTotalPrice()) + " 元");
        }else {
            mBtnGoPay.setVisibility(View.GONE);
            mLaytoutDeposit.setVisibility(View.GONE);
        }

    }
    
    //**********************接口回调**************************
    @Override
    public void loadOrderDataSuccess(SelfTourOrderAttendBean orderInfoBean) {
        // Every loaded result, including those from reloads, goes through the same drawing path.
        showOrderInfo(orderInfoBean);
    }

    @Override
    public void loadOrderDataError(String err) {
        CustomToast.makeText(this,err,1500).show();
    }

    @Override
    public void confirmCompleteSuccess(String msg) {
        CustomToast.makeText(this,msg,1500).show();
        // Hides the button at once, before the reload runs showOrderInfo again and sets it to GONE
        // or VISIBLE.
        mBtnConfirmComplete.setVisibility(View.INVISIBLE);
        //重新拉取数据
        mPresenter.loadOrderData();
    }

    @Override
    public void confirmCompleteError(String err) {
        CustomToast.makeText(this,err,1500).show();
    }

    @Override
    public void paySuccess() {
        // The reload redraws the pay button and deposit row from the new guide status.
        CustomToast.makeText(this, "支付成功", 1500).show();
        //重新拉取数据
        mPresenter.loadOrderData();
    }

    @Override
    public void payError() {
        CustomToast.makeText(this, "支付失败", 1500).show();
    }

    @Override
    public String getLoadingDialog() {
        // Used as the waiting dialog's message when a payment check starts.
        return getString(R.string.dialog_tag);
    }

    @Override
    public void showProgress(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public String getOrderNo() {
        // May be null or empty, depending on what the intent carried.
        return mOrderNo;
    }
}
