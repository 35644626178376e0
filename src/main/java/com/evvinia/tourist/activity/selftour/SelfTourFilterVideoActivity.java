/*
 * Lets the user search videos by keyword, shows the results in a two-column staggered grid with
 * paging, and hands one chosen video back to the caller. The presenter is created through
 * createPresenter, reads the query back through getSearchTxt, and reports each first page or extra
 * page through the success and error callbacks. Ids passed in by the caller are stripped from
 * every page, so videos already selected are not offered again. Tapping a result opens a player
 * screen; only when that screen returns a positive selection does this activity set its own result
 * with the video's id, title, length and cover and finish.
 */
package com.evvinia.tourist.activity.selftour;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.VideoPlayerDetailActivity;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.VideoSearchData;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.customview.SearchEditText;
import com.evvinia.tourist.customview.StaggeredGridDecoration;
import com.evvinia.tourist.presenter.selftour.SelfTourFilterVideoPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.FormatUtils;
import com.evvinia.tourist.untils.SizeUtils;
import com.evvinia.tourist.view.selftour.ISelfTourFilterVideoView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePalApplication;

/**
 * Also acts as the retry listener of the loading layout through onClick.
 */
public class SelfTourFilterVideoActivity
    extends BaseActivity<ISelfTourFilterVideoView, SelfTourFilterVideoPresenter>
    implements ISelfTourFilterVideoView, View.OnClickListener {

  /**
   * Bundle keys shared with callers: the first four carry the chosen video back, and the last
   * carries in the ids to hide from results.
   */
  public static final String KEY_VIDEO_ID = "keyVideoId";
  public static final String KEY_VIDEO_NAME = "keyVideoName";
  public static final String KEY_VIDEO_TIMELENGTH = "keyVideoTimeLength";
  public static final String KEY_VIDEO_COVER = "keyVideoCover";
  public static final String KEY_SELECT_VIDEO_ID = "keySelectVideoId";

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.search_et)
  SearchEditText searchEt;
  @BindView(R.id.search_tv)
  TextView searchTv;
  @BindView(R.id.toolbar)
  LinearLayout toolbar;
  @BindView(R.id.selfttourFilterVideo_rv_video)
  RecyclerView mRvVideo;
  @BindView(R.id.selfttourFilterVideo_loading)
  LoadingLayout mLoading;

  private String mSearchTxt = "";
  private SelfTourFilterVideoPresenter mPresenter;
  private BaseQuickAdapter mAdapter;
  private int serviceDataTotal = 0;// 接口返回视频总数
  private int loadDataTotal = 0;// 已加载视频数
  private List<String> mSelectVideoIds = new ArrayList<>();

  @Override
  protected SelfTourFilterVideoPresenter createPresenter() {
    // Kept in a field as well as returned, so the callbacks below can call the presenter directly.
    mPresenter = new SelfTourFilterVideoPresenter(this);
    return mPresenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_selftour_filter_video);
    ButterKnife.bind(this);

    initView();
    initData();
  }

  private void initView() {
    // 沉浸式状态栏设置
    ImmersionBar.setTitleBar(this, toolbar);

    initAdapter();

    // Focus and the soft keyboard are requested 200 ms later rather than at once, giving the
    // freshly inflated layout time to attach before the keyboard is asked to show.
    searchEt.postDelayed(new Runnable() {
      @Override
      public void run() {
        searchEt.setFocusable(true);
        searchEt.setFocusableInTouchMode(true);
        searchEt.requestFocus();
        showKeyboard(searchEt);
      }
    }, 200);

    // Routes the keyboard's search key through the search text's click, so it passes the same
    // empty-input check; returning true consumes only that action.
    searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          // 搜索方法
          searchTv.performClick();
          result = true;
        } else {
          result = false;
        }
        return result;
      }
    });
  }

  private void initAdapter() {
    // Before any search the grid is hidden behind an empty state prompting for a query.
    mLoading.setEmptyText("搜索你想使用的视频");
    mLoading.showEmpty();
    mLoading.setRetryListener(this);
    mAdapter = new BaseQuickAdapter<VideoSearchData.RowsBean, BaseViewHolder>(
        R.layout.item_selftour_filter_video) {
      @Override
      protected void convert(BaseViewHolder helper, VideoSearchData.RowsBean rowsBean) {
        ImageView coverIv = helper.getView(R.id.item_selftourFilterVideo_iv_cover);
        Glide.with(mContext).load(rowsBean.getPath()).into(coverIv);
        helper.setText(R.id.item_selftourFilterVideo_tv_title, rowsBean.getTitle());
        helper.setText(R.id.item_selftourFilterVideo_tv_likeNum, FormatUtils.formatNum(String.valueOf(rowsBean.getApplaudNum())));
        if (rowsBean.getFileUrl() != null && !rowsBean.getFileUrl().isEmpty()) {
          helper.setText(R.id.item_selftourFilterVideo_tv_time, FormatUtils.stringForTime(rowsBean.getVideotime()));
        } else {
          helper.setText(R.id.item_selftourFilterVideo_tv_time, FormatUtils.stringForTime(rowsBean.getVideotime2()));
        }
      }
    };
    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
        StaggeredGridLayoutManager.VERTICAL);
    // GAP_HANDLING_NONE stops the staggered layout from moving items between columns to close
    // gaps, so cards stay where they were first placed.
    layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    mRvVideo.setLayoutManager(layoutManager);
    ((SimpleItemAnimator) mRvVideo.getItemAnimator()).setSupportsChangeAnimations(false);
    mRvVideo.addItemDecoration(
        new StaggeredGridDecoration(SizeUtils.dp2px(LitePalApplication.getContext(), 8)));
    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // Paging continues while counted items are below the server total; for example, with total
        // 25 and 20 counted, one more page is requested, and at 25 the adapter is told loading has
        // ended.
        if (loadDataTotal < serviceDataTotal) {
          mPresenter.searchMoreVideo();
        } else {
          mAdapter.loadMoreEnd();
        }
      }
    }, mRvVideo);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        Intent intent = new Intent(SelfTourFilterVideoActivity.this, VideoPlayerDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_VIDEO_ID, ((VideoSearchData.RowsBean) mAdapter.getItem(position)).getId());
        bundle.putBoolean("keyOpenShowLongVideo", false);
        bundle.putBoolean("keyOpenShowSelectBtn", true);
        intent.putExtras(bundle);
        // position is captured when tapped and read again when the result arrives, so the returned
        // data describes whatever item sits at that position then.
        startActivityForResult(intent, new OnActivityCallback() {
          @Override
          public void onActivityResult(int resultCode, Intent data) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null &&
                data.getExtras().getBoolean("keyIsSelectYes", false)) {
              Intent intent = new Intent();
              Bundle bundle = new Bundle();
              VideoSearchData.RowsBean video = (VideoSearchData.RowsBean) mAdapter.getItem(position);
              bundle.putString(KEY_VIDEO_ID, video.getId());
              bundle.putString(KEY_VIDEO_NAME, video.getTitle());
              // Length comes from getVideotime when a file URL is present and from getVideotime2
              // otherwise, the same rule convert uses for the time label.
              bundle.putLong(KEY_VIDEO_TIMELENGTH,
                  video.getFileUrl() != null && !video.getFileUrl().isEmpty()
                      ? video.getVideotime() : video.getVideotime2());
              bundle.putString(KEY_VIDEO_COVER, video.getPath());
              intent.putExtras(bundle);
              setResult(Activity.RESULT_OK, intent);
              finish();
            }
          }
        });

      }
    });
    mRvVideo.setAdapter(mAdapter);
  }

  private void initData() {
    if (getIntent() != null && getIntent().getExtras() != null) {
      // Replaces the default empty list with the caller's selected ids when the intent carries
      // extras.
      mSelectVideoIds = getIntent().getExtras().getStringArrayList(KEY_SELECT_VIDEO_ID);
    }
    startSearch();
  }

  @Override
  public void onClick(View v) {
    startSearch();
  }

  @OnClick({R.id.iv_back, R.id.search_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.search_tv:
        // The check trims, but the stored query keeps the text exactly as typed, including
        // surrounding spaces.
        if (searchEt.getText().toString().trim().isEmpty()) {
          CustomToast.makeText(SelfTourFilterVideoActivity.this, "请输入搜索内容", 1500).show();
          return;
        }
        mSearchTxt = searchEt.getText().toString();
        mLoading.showLoading();
        // searchVideo takes no argument; the query is exposed to the view interface through
        // getSearchTxt.
        mPresenter.searchVideo();
        break;
    }
  }

  @Override
  public String getSearchTxt() {
    return mSearchTxt;
  }

  @Override
  public void searchVideoSuccess(List<VideoSearchData.RowsBean> videos, int total) {
    // Counted before filtering, so hidden selected videos still count toward the server total;
    // with 10 rows, total 25 and 2 hidden, 8 are shown but loadDataTotal is 10.
    loadDataTotal = videos.size();
    serviceDataTotal = total;
    // 过滤已选的视频
    for (int i = videos.size() - 1; i >= 0; i--) {
      for (int j = 0; j < mSelectVideoIds.size(); j++) {
        String id = videos.get(i).getId();
        if (id.equals(mSelectVideoIds.get(j))) {
          videos.remove(i);
          break;
        }
      }
    }
    // If the page is empty or every row was already selected, the empty state is shown with the
    // resource text instead of the grid.
    if (videos.size() > 0) {
      mLoading.showContent();
      mAdapter.setNewData(videos);
    } else {
      mLoading.setEmptyText(getResources().getString(R.string.loading_empty_lead));
      mLoading.showEmpty();
    }
  }

  @Override
  public void searchVideoError(String error) {
    mLoading.showError();
    CustomToast.makeText(SelfTourFilterVideoActivity.this, error, 1500).show();
  }

  @Override
  public void searchMoreVideoSuccess(List<VideoSearchData.RowsBean> videos, int total) {
    // Adds the raw page size before filtering; serviceDataTotal stays at the value from the first
    // page, since total is not read here.
    loadDataTotal += videos.size();
    // 过滤已选的视频
    for (int i = videos.size() - 1; i >= 0; i--) {
      for (int j = 0; j < mSelectVideoIds.size(); j++) {
        String id = videos.get(i).getId();
        if (id.equals(mSelectVideoIds.get(j))) {
          videos.remove(i);
          break;
        }
      }
    }
    // Load-more state is marked complete before appending, so the adapter can request the next
    // page after these rows.
    mAdapter.loadMoreComplete();
    mAdapter.addData(videos);
  }

  @Override
  public void searchMoreVideoError(String error) {
    // Marks the page as failed so the adapter can offer a retry of that page, and shows the error
    // text briefly.
    mAdapter.loadMoreFail();
    CustomToast.makeText(SelfTourFilterVideoActivity.this, error, 1500).show();
  }

  /**
   * 自动弹出键盘
   */
  public void showKeyboard(EditText editText) {
    // No keyboard is shown if the input service is unavailable; otherwise focus is requested again
    // before showing it.
    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
    if (imm != null) {
      editText.requestFocus();
      imm.showSoftInput(editText, 0);
    }
  }

  private void startSearch() {

  }
}
