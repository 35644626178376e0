/*
 * Shows a vertically paged feed of short videos, playing only the page that settles on screen, and
 * stacks in-app actions on top of it. The presenter loads pages of CollectBean rows into myData
 * and reports back through the IHomePageVideoView callbacks, which refill or extend the list and
 * save each row to a local video-info store. PagerLayoutManager callbacks start playback, record
 * playerIndex and arm a 3-second timer, after which the presenter fetches a commodity to show over
 * that page. Comment and share results, plus a Boolean EventBus signal that asks for a replay,
 * write counters back into myData, the visible row and the local store.
 */
package com.evvinia.tourist.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.CommodityDetailActivity;
import com.evvinia.tourist.activity.VideoCommentActivity;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.CollectBean;
import com.evvinia.tourist.bean.CollectListBean;
import com.evvinia.tourist.bean.CommodityPushInfoBean;
import com.evvinia.tourist.bean.VersionData;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.customview.ShareView;
import com.evvinia.tourist.db.DBVideoInfoDao;
import com.evvinia.tourist.db.DBVideoInfoData;
import com.evvinia.tourist.presenter.HomePageVideoPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.FormatUtils;
import com.evvinia.tourist.untils.PackageVersionUtils;
import com.evvinia.tourist.untils.RxTimerUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.video.GetScreenWinth;
import com.evvinia.tourist.video.MyGSYVideoPlayer;
import com.evvinia.tourist.video.OnViewPagerListener;
import com.evvinia.tourist.video.PagerLayoutManager;
import com.evvinia.tourist.video.VideoAdapter;
import com.evvinia.tourist.view.IHomePageVideoView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * @describe 首页-视频
 */
public class HomePageVideoFragment extends BaseFragment<IHomePageVideoView, HomePageVideoPresenter> implements IHomePageVideoView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request code for opening the comment screen; onActivityResult only acts on results carrying
     * this code.
     */
    private static final int TAG_ENTER_COMMENT = 0x10;

    public static HomePageVideoFragment getInstance() {
        return new HomePageVideoFragment();
    }

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadingLayout loadingLayout;
    private VideoAdapter adapter;
    private ShareView mShareView;
    private PagerLayoutManager mLayoutManager;
    private MyGSYVideoPlayer videoPlayer;
    /**
     * Cleared when a refresh starts and set only when the first-page success callback arrives,
     * even if that page is empty; the error callback leaves it false.
     */
    private boolean isLoadDataEd = false;//是否加载过数据标志
    /**
     * Handed to VideoAdapter in setAdapter and only ever changed in place (clear, addAll,
     * setters), each time followed by an adapter notification.
     */
    private List<CollectBean> myData;// 列表数据
    private HomePageVideoPresenter homePageVideoPresenter;
    private RxTimerUtils mRxTimer;
    /**
     * Set by a Boolean EventBus event; when true, onResume replays the current page and playVideo
     * restores its counters from the local store, then onResume's listener clears it.
     */
    private boolean isReVideo = false;
    /**
     * Position of the page treated as playing: it suppresses reselection of the same page, picks
     * which released page stops playback, and names the row whose comment count a returning
     * comment screen changes.
     */
    private int playerIndex = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extra is a signed change in comment count, not a total: with a count of 12 and a
        // change of 2 the row becomes 14; a change of 0 does nothing.
        if (requestCode == TAG_ENTER_COMMENT && data!=null) {
            if (data.hasExtra("keyCommentChangeNum")){
                int tagChanged = data.getIntExtra("keyCommentChangeNum", 0);
                if (tagChanged!=0) {
                    // Applied to the row at playerIndex, and the new total is written to the local
                    // store so a later replay through playVideo reads the same number.
                    myData.get(playerIndex).setCommentNum(myData.get(playerIndex).getCommentNum()+ tagChanged);
                    DBVideoInfoDao.saveChangeComment(myData.get(playerIndex).getId(),
                                                myData.get(playerIndex).getCommentNum());
                    // The row may not be laid out yet on return from the other activity, so its
                    // label is set on the next global layout; the listener removes itself so it
                    // runs once.
                    recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    if (recyclerView!=null && recyclerView.getLayoutManager().findViewByPosition(playerIndex) != null) {
                                        TextView tvCommitTime = recyclerView.getLayoutManager().findViewByPosition(playerIndex).findViewById(R.id.playVideo_tv_commit);
                                        if (tvCommitTime!=null) {
                                            tvCommitTime.setText(FormatUtils.formatNum(myData.get(playerIndex).getCommentNum()));
                                        }
                                    }
                                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                            });
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isReVideo) {
            if (recyclerView != null) {
                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // On the next layout the current page's view is looked up; if it
                                // is not attached, notifyItemChanged rebinds it instead of
                                // playing, and either way the flag is reset and the listener
                                // removed.
                                View viewById = mLayoutManager.findViewByPosition(mLayoutManager.getPosition());
                                if (viewById == null) {
                                    adapter.notifyItemChanged(mLayoutManager.getPosition());
                                } else {
                                    playVideo(viewById, false);
                                }
                                isReVideo = false;
                                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null) {
            // Detaching the adapter drops the item views, the pending commodity timer is
            // cancelled, and the EventBus registration made in lazyLoad is undone.
            recyclerView.setAdapter(null);
        }
        if (mRxTimer!=null) mRxTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread for every Boolean posted to the default bus; the value is only
     * stored and acted on at the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventREVideo(Boolean isReVideo) {
        this.isReVideo = isReVideo;
    }

    @Override
    protected HomePageVideoPresenter createPresenter() {
        // A separate reference is kept so the callbacks below can reach the presenter directly.
        homePageVideoPresenter = new HomePageVideoPresenter(this);
        return homePageVideoPresenter;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_video;
    }

    @Override
    protected void initView() {
        setView();
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void lazyLoad() {
        // The adapter and layout manager are set up before onRefresh so that the data callbacks
        // have a list and adapter to fill.
        EventBus.getDefault().register(this);
        setAdapter();//设置视频数据和适配器等
        onRefresh();//这里去加载了数据
        //获取版本数据
        homePageVideoPresenter.getVersionData(PackageVersionUtils.getVerName(getActivity()));
    }

    private void setView() {
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipe);
        loadingLayout = findViewById(R.id.video_loadingLayout);
        // Loading state stays until the first response replaces it with content, empty or error.
        loadingLayout.showLoading();
        // The retry action is this fragment's onClick, which simply refreshes.
        loadingLayout.setRetryListener(this);
        //去除RecyclerView动画
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        mShareView = new ShareView(getActivity());
        // myData and mRxTimer are created here, so setView must run before setAdapter and the
        // pager callbacks use them.
        myData = new ArrayList<>();
        mRxTimer = new RxTimerUtils();
    }

    /**
     * Handles row actions from the adapter: "commit" opens the comment screen for the row and
     * "share" opens the share panel; any other action string is ignored here.
     */
    private VideoAdapter.OnItemClickListener mListener = new VideoAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(final int position, final String action, final View view, final View tagView, View closeTextView) {
            if (action.equals("commit")) {
                CollectBean collectBean = myData.get(position);
                Intent intent = new Intent(getActivity(), VideoCommentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("keyVideoId", collectBean.getId());
                bundle.putString("keyScenicId", collectBean.getSceneryId());
                bundle.putString("keyScenicHeaderUrl", collectBean.getImage());
                bundle.putString("keyScenicName", collectBean.getSceneryName());
                bundle.putString("keyScenicAddress", collectBean.getCity());
                bundle.putString("keyScenicTags", collectBean.getLabels());
                bundle.putString("keyScenicContent", collectBean.getContent());
                intent.putExtras(bundle);
                // Started from the fragment so that the result comes back to this fragment's
                // onActivityResult with TAG_ENTER_COMMENT.
                HomePageVideoFragment.this.startActivityForResult(intent, TAG_ENTER_COMMENT);
            } else if (action.equals("share")) {
                final CollectBean collectBean = myData.get(position);
                // The listener is replaced on every share, so the success callback always refers
                // to the row that opened the panel.
                mShareView.setOnListener(new ShareView.OnListener() {
                    @Override
                    public void onShareSuccess() {
                        homePageVideoPresenter.shareStatistics(collectBean.getId());//分享统计
                        // Only the in-memory forward count is raised by one, e.g. 99 becomes 100;
                        // the label is updated only if that row is still laid out.
                        myData.get(position).setForwardNumber(collectBean.getForwardNumber() + 1);
                        if (recyclerView!=null && recyclerView.getLayoutManager().findViewByPosition(position) != null) {
                            TextView shareTimer = recyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.playVideo_tv_share);
                            if (shareTimer != null)
                                shareTimer.setText(FormatUtils.formatNum(myData.get(position).getForwardNumber()));
                        }
                        mShareView.hide();
                    }
                });
                mShareView.show(collectBean.getSceneryName(), collectBean.getContent(), collectBean.getImage(), collectBean.getId());
            }
        }
    };

    /**
     * Builds the adapter on myData and the vertical pager, whose callbacks drive playback and the
     * commodity timer.
     */
    private void setAdapter() {
        adapter = new VideoAdapter(myData, getActivity(), homePageVideoPresenter);
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mLayoutManager = new PagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete(View view) {
                // The first page does not start playing while the fragment is not visible to the
                // user.
                if (!getUserVisibleHint()) return;
                playVideo(view, false);
                playerIndex = mLayoutManager.getPosition();
                if (mRxTimer != null) mRxTimer.cancel();
                // Any earlier timer is cancelled first, so only a page that stays current for 3000
                // ms asks for a commodity; the answer arrives in showPushCommodity with the same
                // view and position.
                mRxTimer.timer(3000, new RxTimerUtils.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        homePageVideoPresenter.getCommodityInfo(myData.get(mLayoutManager.getPosition()).getId(), view, mLayoutManager.getPosition());
                    }
                });
            }

            @Override
            public void onPageRelease(boolean isNext, int position, View tagetView) {
                //判断当前PlayVideo释放掉
                if (position == playerIndex) {
                    // Releasing any page other than the playing one leaves playback and the timer
                    // untouched.
                    GSYVideoManager.releaseAllVideos();
                    mRxTimer.cancel();
                }
            }

            @Override
            public void onPageSelected(final int position, boolean isBottom, final View tagetView) {
                // Reselecting the page already playing does nothing. Moving from page 3 to page 4
                // plays page 4, sets playerIndex to 4 and arms the timer for row 4.
                if (position == playerIndex) return;
                // isBottom is passed as down, so landing on the last page also requests more rows.
                playVideo(tagetView, isBottom);
                playerIndex = position;
                if (mRxTimer != null) mRxTimer.cancel();
                mRxTimer.timer(3000, new RxTimerUtils.IRxNext() {
                    @Override
                    public void doNext(long number) {
                        // Uses the position and view captured at selection time, not the pager's
                        // position when the timer fires.
                        homePageVideoPresenter.getCommodityInfo(myData.get(position).getId(), tagetView, position);
                    }
                });
            }
        });
        adapter.setOnItemClickListerer(mListener);
    }

    /**
     * Lets callers check whether a first page has come back since the last refresh.
     */
    public boolean isLoadDataEd() {
        return isLoadDataEd;
    }

    /**
     * Starts the player inside the given row; a null row is ignored. During a replay it copies the
     * saved like, collect, comment and share state into both the row's widgets and the bean, and
     * when down is true it asks the presenter for more rows.
     */
    public void playVideo(View tag, boolean down) {
        if (tag == null) return;
        videoPlayer = tag.findViewById(R.id.video_player);
        videoPlayer.startPlayLogic();
        if (isReVideo) {
            // The row is taken from the pager's current position, not from the view passed in, and
            // only the first stored match for that id is used.
            List<DBVideoInfoData> dbVideoInfoDataList = LitePal.where("viedeoId=?", myData.get(mLayoutManager.getPosition()).getId()).find(DBVideoInfoData.class);
            if (dbVideoInfoDataList.size()>0) {
                CollectBean collectBean
                        = myData.get(mLayoutManager.getPosition());
                DBVideoInfoData dbVideoInfoData = dbVideoInfoDataList.get(0);
                ((ShineButton) tag.findViewById(R.id.like_btn)).setChecked(dbVideoInfoData.isApplaudType());
                ((TextView) tag.findViewById(R.id.tv_like)).setText(FormatUtils.formatNum(dbVideoInfoData.getApplaudNum()));
                ((ShineButton) tag.findViewById(R.id.playVideo_btn_collect)).setChecked(dbVideoInfoData.isCollectType());
                ((TextView) tag.findViewById(R.id.playVideo_tv_collect)).setText(FormatUtils.formatNum(dbVideoInfoData.getCollectNum()));
                ((TextView) tag.findViewById(R.id.playVideo_tv_commit)).setText(FormatUtils.formatNum(dbVideoInfoData.getCommentNum()));
                ((TextView) tag.findViewById(R.id.playVideo_tv_share)).setText(FormatUtils.formatNum(dbVideoInfoData.getForwardNumber()));
                collectBean.setApplaudType(dbVideoInfoData.isApplaudType());
                collectBean.setApplaudNum(dbVideoInfoData.getApplaudNum());
                collectBean.setCollectType(dbVideoInfoData.isCollectType());
                collectBean.setCollectNum(dbVideoInfoData.getCollectNum());
                collectBean.setCommentNum(dbVideoInfoData.getCommentNum());
                collectBean.setForwardNumber(dbVideoInfoData.getForwardNumber());
            }
        }
        if (down) {
            // More rows come back through getVideoDataMoreSuccess and are appended.
            homePageVideoPresenter.getVideoMoreData();
        }
    }

    /**
     * A target before the first visible child or after the last uses smoothScrollToPosition; a
     * visible target scrolls by one screen height minus the status bar, e.g. 2340 − 80 = 2260 px.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 滚动一屏高度（除去状态栏）
            mRecyclerView.smoothScrollBy(0, GetScreenWinth.getHeight(getActivity()) - Resources.getSystem()
                    .getDimensionPixelSize(Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")));
        } else {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }

    @Override
    public void getVideoDataSuccess(CollectListBean collectListBean) {
        // Stops the swipe spinner whether or not rows came back.
        swipeRefreshLayout.setRefreshing(false);
        isLoadDataEd = true;
        // A non-empty page replaces the whole list after each row is saved; a null or empty page
        // shows the empty state and leaves myData as it was.
        if (collectListBean.getRows() != null && collectListBean.getRows().size() > 0) {
            loadingLayout.showContent();
            videoInfoDbSave(collectListBean);
            myData.clear();
            myData.addAll(collectListBean.getRows());
            adapter.notifyDataSetChanged();
        } else {
            loadingLayout.setEmptyText(getResources().getString(R.string.loading_empty_lead));
            loadingLayout.showEmpty();
        }
    }

    /**
     * Saves each row in order through the DAO, one call per row.
     */
    private void videoInfoDbSave(CollectListBean collectListBean) {
        int rowSize =  collectListBean.getRows().size();
        for (int i = 0; i < rowSize; i++) {
            DBVideoInfoDao.saveVideoInfo(collectListBean.getRows().get(i));
        }
    }

    @Override
    public void getVideoDataError(String msg) {
        // Shows the error state, whose retry refreshes, and toasts the message for 1000 ms.
        swipeRefreshLayout.setRefreshing(false);
        loadingLayout.showError();
        CustomToast.makeText(getActivity(), msg, 1000).show();
    }

    @Override
    public void getVideoDataMoreSuccess(final CollectListBean collectListBean) {
        // An empty page only toasts "no more videos"; non-empty rows are appended after the
        // existing ones, so current positions stay valid.
        if (collectListBean.getRows().size() <= 0) {
            CustomToast.makeText(getActivity(), "没有更多视频了", 1000).show();
            return;
        }
        videoInfoDbSave(collectListBean);
        myData.addAll(collectListBean.getRows());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getVideoDataMoreError(String msg) {
        CustomToast.makeText(getActivity(), msg, 1000).show();
    }

    @Override
    public void showPushCommodity(final CommodityPushInfoBean commodityPushInfoBean, View view, int position) {
        // The view can be null if the row was released before the commodity arrived.
        if (view == null) return;
        ViewGroup rlCommodity = view.findViewById(R.id.playVideo_ll_commodity);
        // Reveals the commodity strip on the row, loads its cover with Glide and shows the line
        // name; a click opens the commodity detail for that id.
        rlCommodity.setVisibility(View.VISIBLE);
        ImageView ivCover = view.findViewById(R.id.playVideo_iv_commodityCover);
        TextView tvInfo = view.findViewById(R.id.playVideo_tv_commodityInfo);

        Glide.with(getContext()).load(commodityPushInfoBean.getPath()).into(ivCover);
        tvInfo.setText(commodityPushInfoBean.getLineName());
        rlCommodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CommodityDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("keyCommodityId", commodityPushInfoBean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getVersionDataSuccess(VersionData versionData) {
        // Only isUpdate == 1 offers the update, and versions the user chose to ignore are skipped.
        if (versionData.getIsUpdate()==1) {
            if (UserUtil.isNeedIgnore(versionData.getVersion())) return;
            Bundle args = new Bundle();
            args.putString("content", versionData.getContent());
            args.putString("downloadUrl", versionData.getDownloadUrl());
            args.putString("version", versionData.getVersion());
            UpdateDialogFragment.newInstance(args).show(getActivity().getSupportFragmentManager(),"UpdateDialogFragment");
        }
    }

    /**
     * A failed version check is ignored and shows nothing.
     */
    @Override
    public void getVersionDataFail(String message) {

    }

    /**
     * In this code the fragment is registered as a click listener only as the loading layout's
     * retry listener.
     */
    @Override
    public void onClick(View v) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The flag is cleared before the request; the result comes back in getVideoDataSuccess or
        // getVideoDataError.
        isLoadDataEd = false;
        mPresenter.getVideoData();
    }
}
