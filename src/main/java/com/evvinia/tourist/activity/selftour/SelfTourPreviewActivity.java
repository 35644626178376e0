/*
 * Shows a read-only preview of a self-guided tour listing before it is released or before an edit
 * is saved. onCreate binds the views, sets up the toolbar, hides the group widgets and prepares
 * the timeline list, then decodes the listing from a JSON string extra; if nothing can be decoded,
 * it shows a toast and finishes. showPreview then fills the banner, addresses, dates, head count,
 * fee and fee notes from that bean. The release button asks the presenter to update the listing
 * when it carries an order id and to release a new one otherwise. The presenter reads the bean
 * back through the view-interface methods and reports through the success and error callbacks,
 * where success returns RESULT_OK and closes the screen.
 */
package com.evvinia.tourist.activity.selftour;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.MyWebviewActivity;
import com.evvinia.tourist.adapter.selftour.SelfTourTimeLineAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.CreateLineOrderBean;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseBean;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.loader.BannerGlideImageLoader;
import com.evvinia.tourist.presenter.selftour.SelfTourPreviewPresenter;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.untils.UserLastingUtil;
import com.evvinia.tourist.view.selftour.ISelfTourPreviewView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布自由行预览界面
 */
public class SelfTourPreviewActivity extends BaseActivity<ISelfTourPreviewView, SelfTourPreviewPresenter> implements ISelfTourPreviewView {
  /**
   * Intent extra key; its value must be a JSON string of SelfTourReleaseBean, which initData
   * decodes with Gson.
   */
  public static final String                KEY_DATA_RELEASE_BEAN = "keyDataReleaseBean";
  //自由行数据
  private             SelfTourReleaseBean   mReleaseBean;
  //presenter
  private SelfTourPreviewPresenter   mPresenter;
  //顶部工具栏
  @BindView(R.id.selftourPreview_toolBar) CustomToolbar         mToolBar;
  //预览滚动图片
  @BindView(R.id.selftourPreview_banner) Banner               mBanner;
  //图片页数统计
  @BindView(R.id.selftourPreview_tv_pageNumber) TextView mTvPageNumber;
  //领队信息
  @BindView(R.id.layoutInclude_selftourInfo_tv_title) TextView   mInfoTvTitle;
  @BindView(R.id.layoutInclude_selftourInfo_tv_startAddress) TextView   mInfoTvStartAddress;
  @BindView(R.id.layoutInclude_selftourInfo_tv_endAddress) TextView   mInfoTvEndAddress;
  @BindView(R.id.layoutInclude_selftourInfo_tv_stopTime) TextView   mInfoTvStopTime;
  @BindView(R.id.layoutInclude_selftourInfo_iv_iineraryRoute) ImageView  mInfoIvIineraryRoute;
  @BindView(R.id.layoutInclude_selftourInfo_tv_groupInfoTitle) TextView mInfoTvGroupInfoTitle;
  @BindView(R.id.layoutInclude_selftourInfo_btn_addGroup) Button mInfoBtnAddGroup;
  @BindView(R.id.layoutInclude_selftourInfo_tv_groupList) RecyclerView   mInfoTvGroupList;
  //时间轴
  @BindView(R.id.layoutInclude_selftourTimeLine_rv_line) RecyclerView   mTimeLineRvLine;
  //行程信息
  //行程时间
  @BindView(R.id.layoutInclude_selftourIntroduction_tv_goDate) TextView   mIntroductionTvGoDate;
  //出发地
  @BindView(R.id.layoutInclude_selftourIntroduction_tv_goAddress) TextView   mIntroductionTvGoAddress;
  //终点
  @BindView(R.id.layoutInclude_selftourIntroduction_tv_endAddress) TextView   mIntroductionTvEndAddress;
  //收费人数
  @BindView(R.id.layoutInclude_selftourIntroduction_tv_groupSize) TextView   mIntroductionTvGroupSize;
  //领队个人费用
  @BindView(R.id.layoutInclude_selftourIntroduction_tv_oneManFee) TextView   mIntroductionTvOneManFee;
  //费用说明
  @BindView(R.id.layoutInclude_selftourIntroduction_tv_feeDetail) TextView   mIntroductionTvFeeDetail;
  //服务协议
  @BindView(R.id.layoutInclude_selftourIntroduction_tv_pactA) TextView   layoutIncludeSelftourIntroductionTvPactA;
  @BindView(R.id.layoutInclude_selftourIntroduction_tv_pactB) TextView   layoutIncludeSelftourIntroductionTvPactB;
  //领队责任
  @BindView(R.id.layoutInclude_selftourIntroduction_tv_pactC) TextView   layoutIncludeSelftourIntroductionTvPactC;
  //发布
  @BindView(R.id.selftourPreview_btn_release) Button         mBtnRelease;
  //线路预览时间轴Adapter
  private SelfTourTimeLineAdapter    mTimeLineAdapter;

  @Override
  protected SelfTourPreviewPresenter createPresenter() {
    // The presenter is also kept in a field so the click handler can call it directly; it receives
    // this activity as its view.
    mPresenter = new SelfTourPreviewPresenter(this);
    return mPresenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_selftour_preview);
    // Binding has to follow setContentView and come before the init calls, because all of them use
    // the bound fields.
    ButterKnife.bind(this);
    //初始化，初始化工具栏
    initToolBar();
    //初始化视图
    initView();
    //初始化数据
    initData();
  }
  /**
   * 初始化导航栏
   */
  private void initToolBar() {
    // ImmersionBar adjusts the toolbar to the status bar area before it becomes the action bar.
    ImmersionBar.setTitleBar(this, mToolBar);
    setSupportActionBar(mToolBar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);//取消默认标题
    // The title comes from the activity label and is shown in the toolbar's own centered title,
    // since the default title is turned off above.
    mToolBar.setCenterTitle(getTitle());
    mToolBar.setCenterSize(17);//中间文字大小
    mToolBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
    mToolBar.setNavigationIcon(R.drawable.icon_back_black);
    mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The back arrow behaves the same as the system back key.
        onBackPressed();
      }
    });
  }

  /**
   * 初始化View
   */
  private void initView() {
    //隐藏组队
    mInfoTvGroupInfoTitle.setVisibility(View.GONE);
    // The group title, list and join button are hidden together, so the preview shows no empty
    // group section.
    mInfoTvGroupList.setVisibility(View.GONE);
    mInfoBtnAddGroup.setVisibility(View.GONE);
    //初始化时间轴
    initTimeLineAdapter();
  }

  /**
   * 初始化时间轴Adapter
   */
  private void initTimeLineAdapter() {
    // The adapter starts with no data and showPreview later gives it the listing's days, so this
    // must run before initData.
    mTimeLineAdapter = new SelfTourTimeLineAdapter();
    mTimeLineRvLine.setLayoutManager(new LinearLayoutManager(this));
    mTimeLineRvLine.setAdapter(mTimeLineAdapter);
  }
  /**
   * 初始化数据
   */
  private void initData() {
    // If either guard fails, mReleaseBean stays null and the check below turns that into an error
    // exit.
    if (getIntent() != null && getIntent().getExtras() != null) {
      String jsonData = getIntent().getExtras().getString(KEY_DATA_RELEASE_BEAN);
      // Gson returns null for a null JSON string, so a missing key also ends in the error branch.
      mReleaseBean = new Gson().fromJson(jsonData, SelfTourReleaseBean.class);
    }
    if (mReleaseBean == null) {
      Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
      // The return after finish keeps showPreview from using the null bean.
      finish();
      return;
    }
    showPreview();
  }
  /**
   * 显示预览
   */
  private void showPreview() {
    //显示图片
    showBanner();
    //显示领队信息
    mInfoTvTitle.setText(mReleaseBean.getSlogan());
    mInfoTvStartAddress.setText(mReleaseBean.getStartAddress());
    //目的地拼接
    StringBuffer endAddressSbf = new StringBuffer();
    // Joins the destinations with a middle dot and puts none after the last one: [A, B, C] gives
    // A·B·C, and an empty list gives an empty string.
    for (int i = 0; i < mReleaseBean.getEndAddress().size(); i++) {
      endAddressSbf.append(mReleaseBean.getEndAddress().get(i));
      //拼接连接符“·”
      if (i < mReleaseBean.getEndAddress().size() - 1) {
        endAddressSbf.append("·");
      }
    }
    mInfoTvEndAddress.setText(endAddressSbf.toString());
    // The stop date and the itinerary dates are timestamps that stampToDateNoTime formats as
    // year.month.day.
    mInfoTvStopTime.setText("报名截止：" + TimeUntils.stampToDateNoTime(mReleaseBean.getStopDate(), "yyyy.MM.dd"));
    //显示推荐行程开始
    String startDate = TimeUntils.stampToDateNoTime(mReleaseBean.getProcessStartDate(), "yyyy.MM.dd");
    String endDate = TimeUntils.stampToDateNoTime(mReleaseBean.getProcessEndDate(), "yyyy.MM.dd");
    // A span under 24 hours in milliseconds shows a single date. For example, equal start and end
    // show only the start date, while a span of exactly one day or more shows start-end.
    long time = mReleaseBean.getProcessEndDate() - mReleaseBean.getProcessStartDate();
    if (time < 24 * 60 * 60 * 1000) {
      mIntroductionTvGoDate.setText(startDate);
    } else {
      mIntroductionTvGoDate.setText(startDate + "-" + endDate);
    }
    mIntroductionTvGoAddress.setText(mReleaseBean.getStartAddress());
    mIntroductionTvEndAddress.setText(endAddressSbf.toString());
    // Equal bounds show one number, so min 5 and max 5 give 5 人; otherwise both bounds appear, as
    // in 3 人 - 8 人.
    if (mReleaseBean.getMinManSize() == mReleaseBean.getMaxManSize()) {
      mIntroductionTvGroupSize.setText(mReleaseBean.getMinManSize() + " 人");
    } else {
      mIntroductionTvGroupSize.setText(mReleaseBean.getMinManSize() + " 人 - " + mReleaseBean.getMaxManSize() + " 人" );
    }
    mIntroductionTvOneManFee.setText(C_BigDecimalUtils.moneyFormat(mReleaseBean.getOneManFee()));
    StringBuffer feeDetailSbf = new StringBuffer();
    // Numbers each fee note from 1 and puts a newline between items, so [x, y] becomes 1.x, then
    // 2.y on the next line; an empty list shows 无 instead.
    for (int i = 0; i < mReleaseBean.getFeeDetail().size(); i++) {
      feeDetailSbf.append(i + 1);
      feeDetailSbf.append(".");
      feeDetailSbf.append(mReleaseBean.getFeeDetail().get(i));
      if (i + 1 < mReleaseBean.getFeeDetail().size()) {
        feeDetailSbf.append("\n");
      }
    }
    if (mReleaseBean.getFeeDetail().size() == 0) {
      feeDetailSbf.append("无");
    }
    mIntroductionTvFeeDetail.setText(feeDetailSbf.toString());
    //显示时间轴
    mTimeLineAdapter.setNewData(mReleaseBean.getLineDays());
  }
  /**
   * 绑定图片数据
   */
  private void showBanner() {
    List<Object> imageData = new ArrayList<>();
    // Copies the banner entries into a new list, which the page listener below also captures for
    // the total count.
    int size = mReleaseBean.getBannerList().size();
    for (int i = 0; i < size; i++) {
      imageData.add(mReleaseBean.getBannerList().get(i));
    }
    //适配图片
    mBanner.addBannerLifecycleObserver(this)
        .setAdapter(new BannerGlideImageLoader(imageData));
    // The counter starts on page 1; with an empty banner list it reads 1/0.
    mTvPageNumber.setText("1/" + imageData.size());
    // The listener is attached before start(), so the counter follows the pages from the first
    // scroll.
    mBanner.addOnPageChangeListener(new OnPageChangeListener() {
      @Override public void onPageScrolled(int i, float v, int i1) {

      }
      // The page index is zero-based, so it is shifted by one for display: index 2 of 5 shows 3/5.
      @Override public void onPageSelected(int i) {
        mTvPageNumber.setText((i + 1) + "/" +
             imageData.size());
      }

      @Override public void onPageScrollStateChanged(int i) {

      }
    }).start();
  }
  @OnClick({R.id.selftourPreview_btn_release, R.id.layoutInclude_selftourIntroduction_tv_pactA, R.id.layoutInclude_selftourIntroduction_tv_pactB, R.id.layoutInclude_selftourIntroduction_tv_pactC})
  public void onViewClicked(View view) {
    // The three agreement links open the web screen with different addresses, and the release
    // button chooses between update and release.
    switch (view.getId()) {
      case R.id.layoutInclude_selftourIntroduction_tv_pactA:
        enterPact(HttpConstant.USER_AGERRMENT);
        break;
      case R.id.layoutInclude_selftourIntroduction_tv_pactB:
        enterPact(HttpConstant.SELFTOUR_SERVICE);
        break;
      case R.id.layoutInclude_selftourIntroduction_tv_pactC:
        enterPact(HttpConstant.SELFTOUR_RULE);
        break;
      case R.id.selftourPreview_btn_release:
        //发布线路
        if (getIsSfId()) {
          mPresenter.updataSelfTour();
        } else {
          mPresenter.sfReleaseOrder();
        }
        break;
      default:
    }
  }
  /**
   * 进入服务协议界面
   */
  private void enterPact(String url) {
    Intent intent = new Intent(this, MyWebviewActivity.class);
    // The address is passed to the web screen under the user_url extra key.
    intent.putExtra("user_url",url);
    startActivity(intent);
  }
  //*********Presenter Implements*********
  @Override
  public SelfTourReleaseBean getReleaseBean() {
    return mReleaseBean;
  }
  @Override
  public String getSfId() {
    // Returns the raw order id, which may be null or empty; getIsSfId is the check that tells
    // those cases apart.
    return mReleaseBean.getOrderId();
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

  @Override
  public void releaseOrderSuccess(CreateLineOrderBean createLineOrderBean) {
    //清楚缓存
    UserLastingUtil.saveSelfTourReleaseInfo(this, "");
    ToastUtils.show("发布成功");
    setResult(RESULT_OK);
    finish();
  }
  @Override
  public void releaseOrderError(String errorMsg) {
    // On error the screen stays open with the bean intact, so release can be tapped again; the
    // message is shown for 1500 ms.
    CustomToast.makeText(this, errorMsg, 1500L).show();
  }

  @Override
  public void upDataOrderSuccess(String successMsg) {
    // Unlike releaseOrderSuccess, a successful edit leaves the stored release info as it is.
    ToastUtils.show("编辑成功");
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void upDataOrderError(String errorMsg) {
    CustomToast.makeText(this, errorMsg, 1500L).show();
  }

  @Override
  public boolean getIsSfId() {
    // Both null and empty count as having no order id.
    return mReleaseBean.getOrderId() != null && !mReleaseBean.getOrderId().isEmpty();
  }
}
