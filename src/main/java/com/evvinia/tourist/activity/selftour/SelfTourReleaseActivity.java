/*
 * Runs a three-page form for publishing a self-guided tour and assembles the entered data into a
 * SelfTourReleaseBean. Three fragments sit in a ViewPager that cannot be swiped. The activity
 * checks each page before moving on and reads every field through the fragments' getters. An order
 * id in the intent extras switches it to edit mode, where the starting bean is built from the
 * order JSON by order2ReleaseBean. Otherwise a draft saved in preferences is restored, but only
 * for the same user and within three days. onPause writes the form back as a draft, and
 * sfReleaseOrder sends either an update or a create request through the presenter.
 */
package com.evvinia.tourist.activity.selftour;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.ViewPagerAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.CreateLineOrderBean;
import com.evvinia.tourist.bean.selftour.SelfTourLinePointPhotoBean;
import com.evvinia.tourist.bean.selftour.SelfTourOrderAttendBean;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseBean;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseTimeLineDayBean;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseTimeLinePointBean;
import com.evvinia.tourist.bean.selftour.TouristGuideDayListBean;
import com.evvinia.tourist.bean.selftour.TouristGuideMediaListBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.NoScrollViewPager;
import com.evvinia.tourist.customview.StageProgressLayout;
import com.evvinia.tourist.fragment.selftour.SelfTourReleaseStepOneFragment;
import com.evvinia.tourist.fragment.selftour.SelfTourReleaseStepThreeFragment;
import com.evvinia.tourist.fragment.selftour.SelfTourReleaseStepTwoFragment;
import com.evvinia.tourist.presenter.selftour.SelfTourReleasePresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.untils.UserLastingUtil;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.selftour.ISelfTourReleaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自由行行程发布页面
 */
public class SelfTourReleaseActivity extends BaseActivity<ISelfTourReleaseView, SelfTourReleasePresenter>
        implements ISelfTourReleaseView {

    /**
     * Extra key under which edit mode receives the order as JSON; initData reads it next to the
     * "keyOrderId" extra.
     */
    public static final String KEY_ORDER_INFO_BEAN = "keyOrderInfoBean";
    @BindView(R.id.selftourRelease_toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.selftourRelease_viewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.selftourRelease_btn_preview)
    Button mBtnPreview;

    private boolean mPointAIsOver = false;
    private boolean mPointBIsOver = false;
    private ViewPagerAdapter mPagerAdapter;
    private SelfTourReleaseStepOneFragment mSelfTourReleaseStepOneFragment;
    private SelfTourReleaseStepTwoFragment mSelfTourReleaseStepTwoFragment;
    private SelfTourReleaseStepThreeFragment mSelfTourReleaseStepThreeFragment;
    @BindView(R.id.selftourRelease_stepBar)
    StageProgressLayout selftourReleaseStepBar;

    private SelfTourReleasePresenter mPresenter;

    /**
     * Draft lifetime in milliseconds: 3*24*60*60*1000 = 259,200,000, which still fits in an int.
     * initData compares it against the age of the saved draft.
     */
    private int  dbSaveTime =3*24*60*60*1000 ;

    /**
     * Non-empty means edit mode; it is "" when the extras lack "keyOrderId", and null when there
     * are no extras at all.
     */
    private String mSfId;  //表示  编辑模式

    /**
     * Starting data for the form: either the converted order (edit mode) or a restored draft. It
     * stays null when neither applies, and getDbBean exposes it.
     */
    private SelfTourReleaseBean mDBReleaseBean;

    /**
     * Set once publishing has finished, through the preview's OK result or releaseOrderSuccess, so
     * that onPause clears the draft instead of saving it.
     */
    private boolean isOver = false;


    @Override
    protected SelfTourReleasePresenter createPresenter() {
        // Kept in a field because sfReleaseOrder calls the presenter directly.
        mPresenter = new SelfTourReleasePresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_selftour_release);

        // Binding must come before initToolBar and initView, because both use the bound views.
        ButterKnife.bind(this);

        initToolBar();

        // Runs before initView, so edit mode and mDBReleaseBean are already decided when the
        // fragments are created.
        initData();

        initView();
    }

    /**
     * Matches the platform's default Activity dispatch: ACTION_DOWN reports user interaction, the
     * window gets the event first, and onTouchEvent runs only when nothing in the window consumed
     * it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            onUserInteraction();
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    private void initToolBar() {
        // Turns on ImmersionBar's soft-keyboard adjustment for this window.
        ImmersionBar.with(this).keyboardEnable(true).init();
        setSupportActionBar(mToolbar);
        // Hides the action bar's own title, so only the centred custom title (the activity title)
        // shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setCenterTitle(getTitle());
        mToolbar.setCenterSize(17);
        mToolbar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        mToolbar.setNavigationIcon(R.drawable.icon_back_black);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back
                onBackPressed();
            }
        });
    }

    private void initView() {
        initViewPager();
    }

    /**
     * 初始化 ViewPager adapter
     */
    private void initViewPager() {
        // 不允许滑动
        mViewPager.setIsCanScroll(false);
        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Step One
        mSelfTourReleaseStepOneFragment = SelfTourReleaseStepOneFragment.newInstance();
        mSelfTourReleaseStepTwoFragment = SelfTourReleaseStepTwoFragment.newInstance();
        mSelfTourReleaseStepThreeFragment = SelfTourReleaseStepThreeFragment.newInstance();
        mPagerAdapter.addItem(mSelfTourReleaseStepOneFragment, "");
        mPagerAdapter.addItem(mSelfTourReleaseStepTwoFragment, "");
        mPagerAdapter.addItem(mSelfTourReleaseStepThreeFragment, "");
        mViewPager.setAdapter(mPagerAdapter);
        // The off-screen limit equals the page count (3), so all pages stay alive. This matters
        // because the getters call into all three fragments whatever page is visible, for example
        // getReleaseBean on every onPause.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());


    }

    private void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Defaults to "", so a missing key behaves like create mode.
            mSfId = getIntent().getExtras().getString("keyOrderId","");
        }

        // The draft is read in both modes but used only outside edit mode.
        String dbInfo = UserLastingUtil.getSelfTourReleaseInfo(this);
        if(getIsSfId()){
            // getIsSfId can only be true when the extras existed, because mSfId is assigned only
            // from them.
            String orderStr = getIntent().getExtras().getString(KEY_ORDER_INFO_BEAN,"");
            SelfTourOrderAttendBean orderBean = new Gson().fromJson(orderStr,SelfTourOrderAttendBean.class);
            mDBReleaseBean = order2ReleaseBean(orderBean);
        }else {
            if (dbInfo!=null && !dbInfo.isEmpty()){
                SelfTourReleaseBean dbBean = new Gson().fromJson(dbInfo,SelfTourReleaseBean.class);
                // Rejects a draft saved under another user id, so users sharing the device never
                // see each other's drafts.
                if (dbBean.getUserId().equals(UserUtil.getUserIdStr(MyApplication.instance))){
                    // Age check: a draft saved two days ago has an age of 172,800,000 ms, which is
                    // at most 259,200,000, so it is accepted. A four-day-old draft is ignored and
                    // mDBReleaseBean stays null.
                    if (TimeUntils.getNowMills() - dbBean.getSaveTime() <= dbSaveTime) {
                        mDBReleaseBean = dbBean;
                    }
                }

            }

        }

    }

    /**
     * Outside edit mode, every pause either clears the draft with "" (which initData's isEmpty
     * check skips) or saves the current form. getReleaseBean stamps a fresh saveTime, so each
     * pause restarts the three-day window.
     */
    @Override
    protected void onPause() {
        if (!getIsSfId()) {
            if (isOver) {
                UserLastingUtil.saveSelfTourReleaseInfo(this, "");
            }else{
                UserLastingUtil.saveSelfTourReleaseInfo(this, new Gson().toJson(getReleaseBean()));
            }
        }
        super.onPause();
    }


    /**
     * 在这里控制 三个步骤的选择控制
     * @param view
     */
    @OnClick({R.id.selftourRelease_btn_next2, R.id.selftourRelease_btn_next3, R.id.selftourRelease_btn_preview,R.id.stepOne,R.id.stepTwo,R.id.stepThree})
    public void onViewClicked(View view) {
        // Both the bottom buttons and the step tabs in the header land here, so tabs and buttons
        // share the same checks.
        switch (view.getId()) {
            case R.id.selftourRelease_btn_next2:
                jump2();
                break;
            case R.id.selftourRelease_btn_next3:
                jump3();
                break;
            case R.id.selftourRelease_btn_preview:

                // Preview opens only after the step-three check passes; jump3 has already checked
                // steps one and two before this button became visible.
                if (checkStepThree()) {
                    Intent previewIntent = new Intent(this, SelfTourPreviewActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole form goes over as JSON under "keyDataReleaseBean", the same shape
                    // that is saved as a draft.
                    bundle.putString("keyDataReleaseBean",
                            new Gson().toJson(getReleaseBean()));
                    previewIntent.putExtras(bundle);

                    startActivityForResult(previewIntent, new OnActivityCallback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            if (resultCode == RESULT_OK) {
                                // isOver is set before finish, so the onPause caused by finishing
                                // clears the draft rather than saving it again.
                                isOver =true;
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    });

                }
                break;
            // Going back to step one skips validation; only the "next to step two" button is left
            // visible.
            case R.id.stepOne:

                mViewPager.setCurrentItem(0);
                selftourReleaseStepBar.setShowIndex(0);
                mBtnNext2.setVisibility(View.VISIBLE);
                mBtnNext3.setVisibility(View.GONE);
                mBtnPreview.setVisibility(View.GONE);
                break;
            // The step-two and step-three tabs use the same checks as the next buttons, so the
            // user cannot skip ahead past invalid data.
            case R.id.stepTwo:
                jump2();
                break;
            case R.id.stepThree:
                jump3();
                break;
        }
    }

    /**
     * ButterKnife binds annotated fields wherever they are declared, so these work even though
     * they follow the methods that use them.
     */
    @BindView(R.id.selftourRelease_btn_next2)
    Button mBtnNext2;
    @BindView(R.id.selftourRelease_btn_next3)
    Button mBtnNext3;
    @BindView(R.id.stepOne)
    TextView stepOne;
    @BindView(R.id.stepTwo)
    TextView stepTwo;
    @BindView(R.id.stepThree)
    TextView stepThree;


    /**
     * Validates step one only, then shows page two with the "next to step three" button and marks
     * stage A of the step bar as done.
     */
    private void jump2() {
        if (checkStepOne()) {
            // One to Two
            mBtnNext2.setVisibility(View.GONE);
            mBtnNext3.setVisibility(View.VISIBLE);
            mBtnPreview.setVisibility(View.GONE);
            mViewPager.setCurrentItem(1);
            selftourReleaseStepBar.setShowIndex(1);
            selftourReleaseStepBar.setAOver(true);
        }
    }

    /**
     * Requires steps one and two in that order. The first failing check shows its toast and the
     * page stays put.
     */
    private void jump3() {
        if (checkStepOne()) {
            if (checkStepTwo()) {
                // Two to Three
                mBtnNext2.setVisibility(View.GONE);
                mBtnNext3.setVisibility(View.GONE);
                mBtnPreview.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(2);
                // initShow is called every time page three is entered, not just the first time.
                mSelfTourReleaseStepThreeFragment.initShow();
                // Setting index 1 and marking A done before moving to index 2 and marking B done
                // means both earlier stages show as complete, even when jumping straight from page
                // one.
                selftourReleaseStepBar.setShowIndex(1);
                selftourReleaseStepBar.setAOver(true);
                selftourReleaseStepBar.setShowIndex(2);
                selftourReleaseStepBar.setBOver(true);
            }
        }
    }

    /**
     * 第一步检测
     *
     * @return
     */
    public boolean checkStepOne() {
        // Checks run in a fixed order and return at the first failure, so only one 1.5-second
        // toast appears per attempt.
        if (getStartAddress().isEmpty()) {
            CustomToast.makeText(this, "请填写出发地", 1500).show();
            return false;
        }
        if (getEndAddress().size() == 0) {
            CustomToast.makeText(this, "请选择行程点", 1500).show();
            return false;
        }
        // A value of 0 for either trip date means it has not been chosen yet.
        if (getChuyouStartDate() == 0 || getChuyouEndDate() == 0) {
            CustomToast.makeText(this, "请选择出游时间", 1500).show();
            return false;
        }
        if (getjiezhiDate() == 0) {
            CustomToast.makeText(this, "请选择报名截止时间", 1500).show();
            return false;
        }
        // 出游时间须晚于当前时间，报名截止时间须晚于当前时间一天以上
        long nowMills = TimeUntils.getNowMills();
        // Passes only when now is before both trip dates and more than 24 h before the signup
        // deadline. For example, a deadline 23 h from now gives deadline − 24 h = now − 1 h, so
        // the check fails. The empty if body means the method simply carries on.
        if ( nowMills <getChuyouStartDate()
        && nowMills < getChuyouEndDate()
         && nowMills < (getjiezhiDate() -24*60*60*1000)){

        }else {
            CustomToast.makeText(this, "请重新选择出游时间", 1500).show();
            return false;
        }

        if (getMinManSize() == 0 || getMaxManSize() == 0) {
            CustomToast.makeText(this, "请选择成团人数", 1500).show();
            return false;
        }
        // A fee of 0 gets the "fill in the fee" message; a non-zero fee such as 0.5 falls to the
        // next check and gets the "at least one yuan" message.
        if (getOneManFee() == 0) {
            CustomToast.makeText(this, "请填写单人费用", 1500).show();
            return false;
        }
        if (getOneManFee()<1.00) {
            CustomToast.makeText(this, "单人费用不能小于一块钱", 1500).show();
            return false;
        }

        if (getFeeDetail().size() == 0) {
            CustomToast.makeText(this, "请至少选择一个费用内容", 1500).show();
            return false;
        }
        //  --报名截止时间不能大于出游开始时间
        if (getChuyouStartDate() - getjiezhiDate() < 0) {
            CustomToast.makeText(this, "报名截止时间不能大于出游开始时间", 1500).show();
            return false;
        }
        return true;
    }

    /**
     * 第二步检测
     *
     * @return
     */
    public boolean checkStepTwo() {
        // Step two needs a non-empty slogan and at least one banner image.
        if (getSlogan().isEmpty()) {
            CustomToast.makeText(this, "请填写一句话文案", 1500).show();
            return false;
        }
        if (getBannerList().size() == 0) {
            CustomToast.makeText(this, "请设置轮播图", 1500).show();
            return false;
        }
        return true;
    }

    /**
     * 第三步检测
     *
     * @return
     */
    public boolean checkStepThree() {
        // Step three's rules live entirely in its fragment.
        return mSelfTourReleaseStepThreeFragment.checkLineDay(true);
    }

    @Override
    public SelfTourReleaseBean getDbBean() {
        return mDBReleaseBean;
    }

    /**
     * 第一步   获取数据方法
     */
    @Override
    public String getStartAddress() {
        // This getter and the ones that follow only forward to the fragments, so they work only
        // after initViewPager has created them.
        return mSelfTourReleaseStepOneFragment.getStartAddress();
    }

    @Override
    public List<String> getEndAddress() {
        return mSelfTourReleaseStepOneFragment.getEndAddress();
    }

    @Override
    public long getChuyouStartDate() {
        return mSelfTourReleaseStepOneFragment.getChuyouStartDate();
    }

    @Override
    public long getChuyouEndDate() {
        return mSelfTourReleaseStepOneFragment.getChuyouEndDate();
    }

    @Override
    public long getjiezhiDate() {
        return mSelfTourReleaseStepOneFragment.getjiezhiDate();
    }

    @Override
    public int getMinManSize() {
        return mSelfTourReleaseStepOneFragment.getMinManSize();
    }

    @Override
    public int getMaxManSize() {
        return mSelfTourReleaseStepOneFragment.getMaxManSize();
    }

    @Override
    public double getOneManFee() {
        return mSelfTourReleaseStepOneFragment.getOneManFee();
    }

    @Override
    public List<String> getFeeDetail() {
        return mSelfTourReleaseStepOneFragment.getFeeDetail();
    }

    /**
     * 第二步获取数据方法
     *
     * @return
     */
    @Override
    public String getSlogan() {
        return mSelfTourReleaseStepTwoFragment.getSlogan();
    }

    @Override
    public List<String> getBannerList() {
        return mSelfTourReleaseStepTwoFragment.getBannerList();
    }

    /**
     * 第三步获取行程地点
     *
     * @return
     */
    @Override
    public List<SelfTourReleaseTimeLineDayBean> getLineDayList() {
        return mSelfTourReleaseStepThreeFragment.getLineDayList();
    }

    @Override
    public SelfTourReleaseBean getReleaseBean() {
        // A fresh snapshot of all three pages, used both for the onPause draft and for the preview
        // payload.
        SelfTourReleaseBean selfTourInfoBean = new SelfTourReleaseBean();
        selfTourInfoBean.setStartAddress(getStartAddress());
        selfTourInfoBean.setEndAddress(getEndAddress());
        selfTourInfoBean.setProcessStartDate(getChuyouStartDate());
        selfTourInfoBean.setProcessEndDate(getChuyouEndDate());
        selfTourInfoBean.setStopDate(getjiezhiDate());
        selfTourInfoBean.setMinManSize(getMinManSize());
        selfTourInfoBean.setMaxManSize(getMaxManSize());
        selfTourInfoBean.setOneManFee(getOneManFee());
        selfTourInfoBean.setFeeDetail(getFeeDetail());
        selfTourInfoBean.setSlogan(getSlogan());
        selfTourInfoBean.setBannerList(getBannerList());
        selfTourInfoBean.setLineDays(getLineDayList());
        // This saveTime is the value initData later compares against dbSaveTime.
        selfTourInfoBean.setSaveTime(TimeUntils.getNowMills());
        selfTourInfoBean.setUserId(UserUtil.getUserIdStr(this));

        if (getIsSfId()) {
            // The order id is set only in edit mode; a new release carries none.
            selfTourInfoBean.setOrderId(getSfId());
        }
        return selfTourInfoBean;
    }

    /**
     * P层回调 发送请求：编辑模式下更新行程，否则创建新的旅游发布
     */
    @Override
    public void sfReleaseOrder() {
        if (getIsSfId()){
            mPresenter.updataSelfTour();
        }else {
            mPresenter.sfReleaseOrder();
        }
    }

    @Override
    public String getSfId() {
        return mSfId;
    }

    @Override
    public boolean getIsSfId() {
        // Both null and "" mean create mode.
        if (mSfId != null && !mSfId.isEmpty()){
            return true;
        }
        return false;
    }

    @Override
    public String getLoadingDialog() {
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

    /**
     * 后台接口返回的  发布成功 方法
     *
     * @param info
     */
    @Override
    public void releaseOrderSuccess(CreateLineOrderBean info) {
        // isOver makes the onPause that runs during finish clear the saved draft.
        isOver = true;
        ToastUtils.show("发布成功");
        setResult(RESULT_OK);
        finish();
    }
    @Override
    public void releaseOrderError(String errMessage) {
        CustomToast.makeText(this, errMessage, 1500).show();
    }

    /**
     * No isOver here; in edit mode onPause never touches the draft.
     */
    @Override
    public void upDataOrderSuccess(String message) {
        ToastUtils.show("编辑成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void upDataOrderError(String message) {
        CustomToast.makeText(this, message, 1500).show();
    }


    /**
     * Turns an existing order into the form's bean. The order's string fields are split back into
     * lists, and its flat list of trip points, each tagged with a 1-based day and position, is
     * rebuilt into days of points.
     */
    public SelfTourReleaseBean order2ReleaseBean(SelfTourOrderAttendBean bean){
        SelfTourReleaseBean releaseBean = new SelfTourReleaseBean ();

        releaseBean.setOrderId(bean.getLineId());

        releaseBean.setStartAddress(bean.getTouristGuide().getStartPlace());

        // Destinations are joined by "·": "A·B·C" becomes three end addresses.
        String[]  arry1 = bean.getTouristGuide().getPlacePoint().split("·");
        for (String s1 : arry1){
            releaseBean.getEndAddress().add(s1);
        }

        releaseBean.setProcessStartDate(bean.getTouristGuide().getStartTime());
        releaseBean.setProcessEndDate(bean.getTouristGuide().getEndTime());
        releaseBean.setStopDate(bean.getTouristGuide().getClosingTime());
        releaseBean.setMinManSize(bean.getTouristGuide().getMinSize());
        releaseBean.setMaxManSize(bean.getTouristGuide().getGroupSize());
        releaseBean.setOneManFee(bean.getTouristGuide().getPrice().doubleValue());

        // Fee items are comma-separated: "x,y" gives two entries.
        String[] arry2 = bean.getTouristGuide().getFeeDetails().split(",");
        for (String s2 : arry2){
            releaseBean.getFeeDetail().add(s2);
        }

        releaseBean.setSlogan(bean.getTouristGuide().getCopywriting());

        // Banner entries keep only each media item's href.
        for (TouristGuideMediaListBean bannBean : bean.getTouristGuide().getTouristGuideMediaList()){
            releaseBean.getBannerList().add(bannBean.getHref());
        }

        List<SelfTourReleaseTimeLineDayBean> bigList = new ArrayList<>();

        int dayCount = 0;

        if(bean.getTouristGuide()!=null){
            // Each entry of this list is a single trip point, not a day, so dayCount is really a
            // point count.
            dayCount = bean.getTouristGuide().getTouristGuideDayList().size();
        }

        for (int i = 0; i<dayCount ;i++){

            TouristGuideDayListBean bigBean = bean.getTouristGuide().getTouristGuideDayList().get(i);


            int day = bigBean.getDay();     //天数
            SelfTourReleaseTimeLinePointBean smallBean = new SelfTourReleaseTimeLinePointBean();

            smallBean.setAddressName(bigBean.getPointName());
            smallBean.setTimeLength(bigBean.getDuration());
            smallBean.setTimeLengthType(bigBean.getType());
            smallBean.setIntroduce(bigBean.getIntroduce());

            List<SelfTourLinePointPhotoBean> smallList = new ArrayList<>();

            for (int j = 0 ;j<bigBean.getTouristGuideMediaList().size();j++){
                TouristGuideMediaListBean smallBean2 = bigBean.getTouristGuideMediaList().get(j);

                SelfTourLinePointPhotoBean photoBean = new SelfTourLinePointPhotoBean();
                // Media type 2 is handled as a video (cover URL plus video id, time and name); any
                // other type is an image taken from its href.
                if (smallBean2.getType() == 2){
                    photoBean.setType(2);
                    photoBean.setUrl(smallBean2.getCover());

                    photoBean.setvId(smallBean2.getVedioId());
                    photoBean.setvTime(smallBean2.getVedioTime());
                    photoBean.setvName(smallBean2.getVedioName());

                }else {
                    photoBean.setType(1);
                    photoBean.setUrl(smallBean2.getHref());
                }
                smallList.add(photoBean);
            }
            smallBean.setPhotoList(smallList);
            //天数
            if (bigList.size()<day){
                int f = day-bigList.size();
                for (int s = 0 ;s < f;s++){
                    bigList.add(new SelfTourReleaseTimeLineDayBean());
                }
            }
            // Converts the 1-based day into a list index.
            day--;

            //天数
            if (bigList.get(day).getPointList().size() < bigBean.getPointOn()){
                int f = bigBean.getPointOn() - bigList.get(day).getPointList().size() ;
                for (int s = 0 ;s < f;s++){
                    bigList.get(day).getPointList().add(new SelfTourReleaseTimeLinePointBean());
                }
            }
            // set replaces the entry, so if two points share the same day and pointOn, the later
            // one wins; unfilled positions stay blank.
            bigList.get(day).getPointList().set(bigBean.getPointOn()-1,smallBean);
        }
        releaseBean.setLineDays(bigList);

        // Stamped like a draft, with the current time and the logged-in user id, so the bean has
        // the same shape as one produced by getReleaseBean.
        releaseBean.setSaveTime(TimeUntils.getNowMills());

        releaseBean.setUserId(UserUtil.getUserIdStr(MyApplication.instance));

        return  releaseBean;

    }

}
