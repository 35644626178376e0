/*
 * Shows a searchable, paged list of self-tour listings that can be filtered by start place, end
 * place and a date range, and lets a signed-in user start publishing one. Search, filter changes,
 * swipe-to-refresh and the retry button all store their inputs in fields and then ask the
 * presenter for a fresh first page. The fields are exposed through the view-interface getters near
 * the end of the class. Results come back through the loadData callbacks, which fill the adapter.
 * Paging compares rows received so far with the server's total to decide whether another page is
 * fetched.
 */
package com.evvinia.tourist.xui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.LookUserHomeActivity;
import com.evvinia.tourist.activity.UserVerifiedActivity;
import com.evvinia.tourist.activity.selftour.SelfTourAddressSelectActivity;
import com.evvinia.tourist.activity.selftour.SelfTourDetailActivity;
import com.evvinia.tourist.activity.selftour.SelfTourOrderMineActivity;
import com.evvinia.tourist.activity.selftour.SelfTourReleaseActivity;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.selftour.SelfTourListBean;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.customview.ListLoadMoreView;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.customview.SearchEditText;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.CalendarDialog;
import com.evvinia.tourist.dialog.newdialog.ImgMessageDialog;
import com.evvinia.tourist.presenter.selftour.SelfTourMainPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.PackageVersionUtils;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.selftour.ISelfTourMainView;

/**
 * Implements its own view interface, so the presenter built in createPresenter reports back here.
 * It is also the retry click listener of the loading layout and the list's item and child click
 * listener.
 */
public class HomeSelfTourFragment extends BaseFragment<ISelfTourMainView, SelfTourMainPresenter>
    implements ISelfTourMainView, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
  /**
   * The detail screen's result callback in onItemClick checks for this code. On a match the tapped
   * row is removed locally without reloading the list.
   */
  public static final int RESULT_CODE_DELETE_ORDER = 16;

  @BindView(R.id.iv_back) ImageView ivBack;
  @BindView(R.id.search_et) SearchEditText searchEt;
  @BindView(R.id.search_tv) TextView searchTv;
  @BindView(R.id.toolbar) LinearLayout toolbar;
  @BindView(R.id.selfTourMain_swipe)
  SwipeRefreshLayout mSwipe;
  @BindView(R.id.selfTourMain_loading)
  LoadingLayout mLoading;
  @BindView(R.id.selfTourMain_ll_startAddress)
  LinearLayout selfTourMainLlStartAddress;
  @BindView(R.id.selfTourMain_ll_endAddress)
  LinearLayout selfTourMainLlEndAddress;
  @BindView(R.id.selfTourMain_ll_date)
  LinearLayout selfTourMainLlDate;


  @BindView(R.id.selfTourMain_rv_tourlist)
  RecyclerView mRvTourlist;
  @BindView(R.id.selfTourMain_tv_startAddress) //出发地点
          TextView mTvStartAddress;
  @BindView(R.id.selfTourMain_tv_endAddress) //结束地点
          TextView mTvEndAddress;
  @BindView(R.id.selfTourMain_tv_date) //日期
          TextView mTvDate;
  @BindView(R.id.selfTourMain_iv_startAddress) //出发地点
          ImageView mIvStartAddress;
  @BindView(R.id.selfTourMain_iv_endAddress) //结束地点
          ImageView mIvEndAddress;
  @BindView(R.id.selfTourMain_iv_date) //日期
          ImageView mIvDate;
  @BindView(R.id.selfTourMain_fab_addin) //添加按钮
          FloatingActionButton mFabAddin;

  /**
   * Assigned inside createPresenter. The base class receives the same instance, so every data
   * request in this fragment goes through one presenter.
   */
  private SelfTourMainPresenter mPresenter;
  private BaseQuickAdapter mAdapter;
  /**
   * Holds the text that was last submitted, not the box's live contents. It changes only on the
   * keyboard search action, on clearing the box, or on the search button, so typing without
   * submitting leaves the query unchanged.
   */
  private String mOldSearchTxt = "";//旧的搜索文本
  private String mStartAddress = "";//出发地点
  private String mEndAddress = "";//结束地点
  /**
   * Zero means no date filter. reDate treats the range as unset if either end is zero.
   */
  private long mStartDate;//开始时间
  private long mEndDate;//结束时间
  /**
   * Set from the first page's total and compared with loadDataTotal before each load-more.
   * Example: a total of 25 and a first page of 10 gives 10 < 25, so the next page is fetched.
   * After pages of 10 and 5 the count reaches 25, which is not less, so loadMoreEnd stops paging.
   */
  private int serviceDataTotal = 0;//服务器端数据总量
  private int loadDataTotal = 0;//已加载数据总量

  public static HomeSelfTourFragment newInstance() {
    return new HomeSelfTourFragment();
  }

  @Override protected int setContentView() {
    return R.layout.activity_selftour_main;
  }

  /**
   * Left empty; the first load is started from initView through initData instead.
   */
  @Override protected void lazyLoad() {

  }

  @Override protected SelfTourMainPresenter createPresenter() {
    // Also kept in mPresenter so the click handlers and callbacks can call presenter methods
    // directly.
    return mPresenter= new SelfTourMainPresenter(this);
  }

  @Override protected void initView() {
    ImmersionBar.setTitleBar(this,toolbar);
    ivBack.setVisibility(View.GONE);
    // 开始加载中动画效果
    mLoading.showLoading();
    mLoading.setRetryListener(this);
    // The hint is only shown, never submitted; an empty box searches with an empty string.
    searchEt.setHint("九寨沟");
    searchTv.setTextColor(ContextCompat.getColor(getContext(),R.color.tv_font_black));
    mSwipe.setOnRefreshListener(this);
    initRecycler();
    //键盘搜索键触发搜索
    searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action submits, and it keeps the address and date filters. Other actions
        // return false so their default handling still runs.
        if(actionId== EditorInfo.IME_ACTION_SEARCH){
          mOldSearchTxt = searchEt.getText().toString();
          mPresenter.loadData();
          return true;
        }
        return false;
      }
    });
    //搜索框清空时重新加载
    searchEt.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        // Reloads whenever an edit leaves the box empty, such as deleting the last character. The
        // list then drops the text filter without pressing search, while the address and date
        // filters stay as they were.
        if(searchEt.getText().length()==0){
          mOldSearchTxt = searchEt.getText().toString();
          mPresenter.loadData();
        }
      }
    });
    // Runs after all listeners are attached, so the first response finds the list and views ready.
    initData();
  }
  private void initRecycler() {
    mAdapter=new BaseQuickAdapter<SelfTourListBean.RowsBean, BaseViewHolder>(R.layout.item_selftour_list) {
      // Binds one row. The avatar and nickname are registered as child click targets, so taps on
      // them reach onItemChildClick rather than onItemClick.
      @Override protected void convert(BaseViewHolder helper, SelfTourListBean.RowsBean item) {
        ImageView iv_cover= (ImageView) helper.getView(R.id.item_selfTourList_iv_cover);
        Glide.with(mContext).load(item.getHref()).into(iv_cover);

        ImageView iv_head= (ImageView) helper.getView(R.id.item_selfTourList_iv_head);
        RequestOptions options=new RequestOptions()
                .error(R.drawable.icon_user_head_detail)
                .placeholder(R.drawable.icon_user_head_detail);
        // Only the avatar gets a placeholder and error drawable, and it is cropped to a circle;
        // the cover image loads with no fallback.
        Glide.with(mContext).load(item.getIco()).apply(options).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_head);
        helper.setText(R.id.item_selfTourList_tv_userName,item.getNickName());
        helper.addOnClickListener(R.id.item_selfTourList_iv_head);
        helper.addOnClickListener(R.id.item_selfTourList_tv_userName);
        // Shows the start and end timestamps as month.day joined by a hyphen, without a year.
        helper.setText(R.id.item_selfTourList_tv_playTime, TimeUntils.stampToDateNoTime(item.getStartTime(),"MM.dd")+"-"
                +TimeUntils.stampToDateNoTime(item.getEndTime(),"MM.dd"));
        helper.setText(R.id.item_selfTourList_tv_title,item.getCopywriting());
        helper.setText(R.id.item_selfTourList_tv_startAddress,item.getStartPlace());
        helper.setText(R.id.item_selfTourList_tv_linePoint,item.getPlacePoint());
      }
    };
    mAdapter.setOnItemClickListener(this);
      mAdapter.setOnItemChildClickListener(this);
    mAdapter.setLoadMoreView(new ListLoadMoreView());
    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override public void onLoadMoreRequested() {
        // The adapter asks for more when the list nears its end. After a 500 ms delay the counters
        // decide between fetching the next page and ending paging.
        mRvTourlist.postDelayed(new Runnable() {
          @Override public void run() {
            if(loadDataTotal<serviceDataTotal){
              mPresenter.loadMoreData();
            }else {
              mAdapter.loadMoreEnd();
            }
          }
        }, 500);
      }
    }, mRvTourlist);
    mRvTourlist.setLayoutManager(new LinearLayoutManager(getContext()));
    mRvTourlist.setAdapter(mAdapter);

    // Hides the add button while scrolling down and shows it again while scrolling up. Distance
    // accumulates dy only when moving in the direction that would change visibility: down while
    // visible, up while hidden. Because the check runs before dy is added, the toggle happens on
    // the callback after the total passes the touch slop. Example with slop S: visible, dy of S
    // then 1 gives a distance of S+1, and the next callback hides the button and resets distance
    // to 0.
    mRvTourlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
      int distance=0;
      boolean visible=true;
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if(distance< -ViewConfiguration.getTouchSlop()&&!visible){//显示添加按钮
          ViewCompat.animate(mFabAddin)
                  .translationY(0)
                  .setInterpolator(new DecelerateInterpolator(3));
          visible=true;
          distance=0;
        }else if(distance>ViewConfiguration.getTouchSlop()&&visible){//隐藏添加按钮
          // The cast requires the button's parent to be a FrameLayout. Moving down by its height
          // plus both vertical margins takes it fully below its resting spot.
          FrameLayout.LayoutParams layoutParams=(FrameLayout.LayoutParams)mFabAddin.getLayoutParams();
          ViewCompat.animate(mFabAddin)
                  .translationY(mFabAddin.getHeight() + layoutParams.bottomMargin + layoutParams.topMargin)
                  .setInterpolator(new AccelerateInterpolator(3));
          visible=false;
          distance=0;
        }
        if((dy>0&&visible)||(dy<0&&!visible)){
          distance+=dy;
        }
      }
    });
  }

  private void initData() {
    mPresenter.loadData();
  }

  //列表项被点击时
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
    // Sends the row's id as keyOrderId. Position is captured as final so the delete result removes
    // that same index.
    Intent intent=new Intent(getContext(), SelfTourDetailActivity.class);
    Bundle bundle=new Bundle();
    bundle.putString("keyOrderId",((SelfTourListBean.RowsBean)mAdapter.getItem(position)).getId());
    intent.putExtras(bundle);
    startActivityForResult(intent, new BaseActivity.OnActivityCallback() {
      @Override public void onActivityResult(int resultCode, Intent data) {
        if(resultCode== RESULT_CODE_DELETE_ORDER){
          mAdapter.remove(position);
        }
      }
    });
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Both the avatar and the nickname open the poster's home page, passing the guide id as
    // keyUserId.
    if(view.getId()==R.id.item_selfTourList_iv_head||view.getId()==R.id.item_selfTourList_tv_userName){
      Intent intent=new Intent(getContext(), LookUserHomeActivity.class);
      Bundle bundle=new Bundle();
      bundle.putString("keyUserId",((SelfTourListBean.RowsBean)mAdapter.getItem(position)).getGuideId());
      intent.putExtras(bundle);
      startActivity(intent);
    }
  }

  @OnClick({R.id.search_tv, R.id.selfTourMain_ll_startAddress, R.id.selfTourMain_ll_endAddress,
          R.id.selfTourMain_ll_date, R.id.selfTourMain_fab_addin})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // Clears all three filters and resets their header views before submitting. A search-button
      // search therefore filters by text alone, unlike the keyboard search, which keeps the
      // filters.
      case R.id.search_tv://搜索
        mStartAddress="";
        mEndAddress="";
        mStartDate=0;//开始日期
        mEndDate=0;//结束日期

        reStartAddress();
        reEndAddress();
        reDate();

        mOldSearchTxt = searchEt.getText().toString();
        mPresenter.loadData();
        break;
      case R.id.selfTourMain_ll_startAddress://选择出发地点
        Intent intent=new Intent(getContext(), SelfTourAddressSelectActivity.class);
        Bundle bundle=new Bundle();
        bundle.putString("keySelectPoiName",mStartAddress);
        // Only the start picker sets keySelectCity; the end picker below passes just the current
        // name. On RESULT_OK the returned name (default empty) is stored and the list reloads
        // through onRefresh.
        bundle.putBoolean("keySelectCity",true);
        intent.putExtras(bundle);
        startActivityForResult(intent, new BaseActivity.OnActivityCallback() {
          @Override public void onActivityResult(int resultCode, Intent data) {
            if(resultCode== Activity.RESULT_OK){
              mStartAddress=data.getExtras().getString("keySelectPoiName","");
              reStartAddress();
              onRefresh();
            }
          }
        });
        break;
      case R.id.selfTourMain_ll_endAddress://选择结束地点
        Intent intent2=new Intent(getContext(), SelfTourAddressSelectActivity.class);
        Bundle bundle2=new Bundle();
        bundle2.putString("keySelectPoiName",mEndAddress);
        intent2.putExtras(bundle2);
        startActivityForResult(intent2, new BaseActivity.OnActivityCallback() {
          @Override public void onActivityResult(int resultCode, Intent data) {
            if(resultCode== Activity.RESULT_OK){
              mEndAddress=data.getExtras().getString("keySelectPoiName","");
              reEndAddress();
              onRefresh();
            }
          }
        });
        break;
      case R.id.selfTourMain_ll_date://选择日期
          // Opens the calendar seeded with the current range, which is zeros when unset. A
          // selection stores both ends, recolours the header and reloads.
          new CalendarDialog.Builder(getActivity())
                  // 设置开始日期
                  .setStartData(mStartDate)
                  // 设置结束日期
                  .setEndData(mEndDate)
                  // 设置监听
                  .setListener(new CalendarDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, long start, long end) {
                      mStartDate=start;
                      mEndDate=end;
                      reDate();
                      onRefresh();
                    }
                  }).show();
        break;
      case R.id.selfTourMain_fab_addin://添加自游人
          // Signed-out users get a toast and the login screen. Otherwise a waiting dialog is
          // shown. A cached guide flag goes straight to the order check; without it the guide
          // status is fetched first, and onGetUserIsGuideOver continues the flow.
          if(!UserUtil.getIsLogin(MyApplication.instance)){
              ToastUtils.show("您尚未登录，请登录后操作");
              startActivity(C_LoginActivity.class);
              return;
          }
          showWaitingDialog(getDialogTip());
          if(UserUtil.getUserIsGuide(MyApplication.instance)){
              mPresenter.getUserSelfTourSize();
          }else {
              mPresenter.getUserIsGuide();
          }
        break;
    }
  }

  @Override public void reStartAddress() {
    // Null or empty shows the default label in black with a black arrow. A chosen place shows its
    // name in the highlight colour with an orange arrow. reEndAddress follows the same rule.
    if(mStartAddress==null||mStartAddress.isEmpty()){
      mTvStartAddress.setText(getString(R.string.selfTour_startAddress));
      mTvStartAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_font_black));
      mIvStartAddress.setImageResource(R.drawable.icon_drop_down_black);
    }else {
      mTvStartAddress.setText(mStartAddress);
      mTvStartAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFD800));
      mIvStartAddress.setImageResource(R.drawable.icon_drop_down_orange);
    }
  }

  @Override public void reEndAddress() {
    if(mEndAddress==null||mEndAddress.isEmpty()){
      mTvEndAddress.setText(getString(R.string.selfTour_endAddress));
      mTvEndAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_font_black));
      mIvEndAddress.setImageResource(R.drawable.icon_drop_down_black);
    }else {
      mTvEndAddress.setText(mEndAddress);
      mTvEndAddress.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFD800));
      mIvEndAddress.setImageResource(R.drawable.icon_drop_down_orange);
    }
  }

  @Override public void reDate() {
    // The label text is never changed here; only the colour and icon mark whether both dates are
    // set.
    if(mStartDate==0||mEndDate==0){
      mTvDate.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_font_black));
      mIvDate.setImageResource(R.drawable.icon_drop_down_black);
    }else {
      mTvDate.setTextColor(ContextCompat.getColor(getContext(), R.color.color_FFD800));
      mIvDate.setImageResource(R.drawable.icon_drop_down_orange);
    }
  }

  @Override public void loadDataSuccess(SelfTourListBean selfTourListBean) {
    mSwipe.setRefreshing(false);
    // An empty or missing first page shows the empty state and returns early. serviceDataTotal,
    // loadDataTotal and the adapter rows are left as they were.
    if(selfTourListBean.getRows()==null||selfTourListBean.getRows().size()<=0){//查询结果为空
      mLoading.setEmptyText("没有找到相关内容，搜搜其他的吧");
      mLoading.showEmpty();
      return;
    }
    mLoading.showContent();
    serviceDataTotal=selfTourListBean.getTotal();
    mAdapter.loadMoreComplete();
    // A first page replaces the count instead of adding to it, so paging restarts from this page's
    // size.
    loadDataTotal=0;
    loadDataTotal=selfTourListBean.getRows().size();
    mAdapter.setNewData(selfTourListBean.getRows());
  }

  @Override public void loadDataError(String errMessage) {
    mLoading.showError();
    mSwipe.setRefreshing(false);
    CustomToast.makeText(getActivity(), errMessage, 1000).show();
  }

  @Override public void loadDataMoreSuccess(SelfTourListBean selfTourListBean) {
    mAdapter.loadMoreComplete();
    // Adds this page's row count, which the load-more listener compares with serviceDataTotal.
    loadDataTotal+=selfTourListBean.getRows().size();
    mAdapter.addData(selfTourListBean.getRows());
  }

  @Override public void loadDataMoreError(String errMsg) {
    // Completing rather than ending load-more lets the adapter request the same page again on a
    // later scroll.
    mAdapter.loadMoreComplete();
    CustomToast.makeText(getActivity(), errMsg, 1000).show();
  }

  @Override public void getUserSelfTourSizeSuccess(final String orderNo) {
    hideWaitingDialog();
    // No existing order number, or a debug build, opens the release screen directly. Otherwise a
    // dialog appears, and confirming it opens that order in the user's order screen.
    if (orderNo==null||orderNo.isEmpty()||PackageVersionUtils.isApkInDebug(getContext())) {
      startActivity(SelfTourReleaseActivity.class);
    }else {
      new ImgMessageDialog.Builder(getContext())
              .setListener(new ImgMessageDialog.OnListener() {
                @Override
                public void onConfirm(BaseDialog dialog) {
                  Intent intent=new Intent(getContext(), SelfTourOrderMineActivity.class);
                  Bundle bundle=new Bundle();
                  bundle.putString("keyOrderNo",orderNo);
                  intent.putExtras(bundle);
                  startActivity(intent);
                }
              })
              .show();
    }
  }

  @Override public void getUserSelfTourSizeError(String errMsg) {
    hideWaitingDialog();
    CustomToast.makeText(getActivity(), errMsg, 1000).show();
  }

  @Override public void onGetUserIsGuideOver(boolean isGuide) {
    hideWaitingDialog();
    // The waiting dialog is already hidden here, so the follow-up order check for guides runs
    // without it. Non-guides are sent to the verification screen.
    if(isGuide){
      mPresenter.getUserSelfTourSize();
    }else {
      startActivity(UserVerifiedActivity.class);
    }
  }

  @Override public String getSearch() {
    // Returns the last submitted text, not what is currently typed.
    return mOldSearchTxt;
  }

  @Override public String getStartAddress() {
    return mStartAddress;
  }

  @Override public String getEndAddress() {
    return mEndAddress;
  }

  @Override public long getStartDate() {
    return mStartDate;
  }

  @Override public long getEndDate() {
    return mEndDate;
  }

  @Override public void onRefresh() {
    // Shared by swipe, retry and every filter change. The spinner is set manually because calls
    // made from code do not show it on their own.
    mSwipe.setRefreshing(true);
    mPresenter.loadData();
  }

  /**
   * Registered only as the loading layout's retry listener in initView, so any click it receives
   * reloads the list.
   */
  @Override public void onClick(View v) {
    onRefresh();
  }

}
