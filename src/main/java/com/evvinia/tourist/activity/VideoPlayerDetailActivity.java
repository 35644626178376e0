/*
 * Detail player for a single video. initData reads the extras, the presenter then loads the video
 * by getVideoId, and the result becomes the only entry of myData inside VideoAdapter. Adapter
 * actions come back through mListener, and the presenter reports likes through changeLike. Share
 * and comment count changes are stored through DBVideoInfoDao and written into the item at
 * position 0 with setItemText. finish decides the result from isSelected, isChanged and whether
 * the collect state differs from its loaded value. onDestroy releases the players and posts
 * Boolean.TRUE on the default EventBus.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.CollectBean;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.customview.ShareView;
import com.evvinia.tourist.db.DBVideoInfoDao;
import com.evvinia.tourist.presenter.VideoPlayerDetailPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.FormatUtils;
import com.evvinia.tourist.video.MyGSYVideoPlayer;
import com.evvinia.tourist.video.VideoAdapter;
import com.evvinia.tourist.view.IVideoPlayerDetailView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频详情播放页: loads one video by "keyVideoId" and plays it in the video page used by the feed
 * (like, collect, comment, share). Extras: "keyOpenShowComment" + "keyCommentId" open its
 * comments at once; "keyOpenShowLongVideo" (default true) plays the long video in landscape;
 * "keyOpenShowSelectBtn" shows a button that returns RESULT_OK with "keyIsSelectYes". Leaving
 * after a like, collect, comment or share returns RESULT_OK so the caller reloads its list.
 */
public class VideoPlayerDetailActivity extends BaseActivity<IVideoPlayerDetailView, VideoPlayerDetailPresenter> implements IVideoPlayerDetailView, View.OnClickListener {

    public static final String KEY_VIDEO_ID = "keyVideoId";
    public static final String KEY_OPEN_SHOW_COMMENT = "keyOpenShowComment";
    public static final String KEY_COMMENT_ID = "keyCommentId";
    public static final String KEY_OPEN_SHOW_LONG_VIDEO = "keyOpenShowLongVideo";
    public static final String KEY_OPEN_SHOW_SELECT_BTN = "keyOpenShowSelectBtn";
    public static final String KEY_IS_SELECT_YES = "keyIsSelectYes";

    /**
     * Request code for the comment screen. onActivityResult checks it before reading the count
     * change.
     */
    private static final int TAG_ENTER_COMMENT = 0x10;

    LoadingLayout loadingLayout;
    RecyclerView recyclerView;
    ImageView ivBack;
    TextView tvSelect;

    private VideoPlayerDetailPresenter videoPlayerDetailPresenter;
    private VideoAdapter adapter;
    private ShareView mShareView;
    /**
     * Shared with VideoAdapter by reference, so changing it and calling notifyDataSetChanged
     * updates the page. It holds at most one video, because each load clears it first.
     */
    private final List<CollectBean> myData = new ArrayList<>();

    private String mVideoId;
    private String mCommentId;
    private boolean isOpenShowComment;
    private boolean isShowLongVideo;
    /** Collect state as loaded, to tell at the end whether it changed. */
    private boolean mLoadedCollectType;
    /** A like, comment or share changed the video. */
    private boolean isChanged = false;
    /** The select button already set the result. */
    private boolean isSelected = false;

    @Override
    protected VideoPlayerDetailPresenter createPresenter() {
        videoPlayerDetailPresenter = new VideoPlayerDetailPresenter(this);
        return videoPlayerDetailPresenter;
    }

    @Override
    protected boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_detail);
        loadingLayout = findViewById(R.id.videoDetail_loadingLayout);
        recyclerView = findViewById(R.id.videoDetail_rv);
        ivBack = findViewById(R.id.videoDetail_iv_back);
        tvSelect = findViewById(R.id.videoDetail_tv_select);
        // Must run before initView, which passes isShowLongVideo into the adapter.
        initData();
        initView();
        loadingLayout.showLoading();
        videoPlayerDetailPresenter.getVideoDetail();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mVideoId = bundle.getString(KEY_VIDEO_ID, "");
            isOpenShowComment = bundle.getBoolean(KEY_OPEN_SHOW_COMMENT, false);
            mCommentId = bundle.getString(KEY_COMMENT_ID, "");
            // Defaults to true when the extra is absent.
            isShowLongVideo = bundle.getBoolean(KEY_OPEN_SHOW_LONG_VIDEO, true);
            tvSelect.setVisibility(bundle.getBoolean(KEY_OPEN_SHOW_SELECT_BTN, false) ? View.VISIBLE : View.GONE);
        } else {
            mVideoId = "";
            isShowLongVideo = true;
        }
    }

    private void initView() {
        ImmersionBar.setTitleBarMarginTop(this, ivBack, tvSelect);
        loadingLayout.setRetryListener(this);
        ivBack.setOnClickListener(this);
        tvSelect.setOnClickListener(this);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VideoAdapter(myData, this, videoPlayerDetailPresenter, isShowLongVideo);
        adapter.setOnItemClickListerer(mListener);
        recyclerView.setAdapter(adapter);
        mShareView = new ShareView(this);
    }

    private final VideoAdapter.OnItemClickListener mListener = new VideoAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(final int position, String action, View v1, View v2, View v3) {
            // Action strings come from VideoAdapter, and any unknown action is ignored.
            if (action.equals("finish")) {
                finish();
            } else if (action.equals("commit")) {
                // Passing null means the comments open with no target comment.
                openComment(myData.get(position), null);
            } else if (action.equals("share")) {
                final CollectBean collectBean = myData.get(position);
                // The listener is replaced on each share tap, so it always refers to the video
                // that was shared.
                mShareView.setOnListener(new ShareView.OnListener() {
                    @Override
                    public void onShareSuccess() {
                        videoPlayerDetailPresenter.shareStatistics(collectBean.getId());//分享统计
                        collectBean.setForwardNumber(collectBean.getForwardNumber() + 1);
                        // The new share count is stored locally as well as shown here.
                        DBVideoInfoDao.saveVideoInfo(collectBean, true);
                        setItemText(R.id.playVideo_tv_share, collectBean.getForwardNumber());
                        isChanged = true;
                        mShareView.hide();
                    }
                });
                mShareView.show(collectBean.getSceneryName(), collectBean.getContent(), collectBean.getImage(), collectBean.getId());
            }
        }
    };

    /**
     * Opens the comments of the video; a comment id scrolls them to that comment.
     */
    private void openComment(CollectBean collectBean, String commentId) {
        Intent intent = new Intent(this, VideoCommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("keyVideoId", collectBean.getId());
        bundle.putString("keyScenicId", collectBean.getSceneryId());
        bundle.putString("keyScenicHeaderUrl", collectBean.getImage());
        bundle.putString("keyScenicName", collectBean.getSceneryName());
        bundle.putString("keyScenicAddress", collectBean.getCity());
        bundle.putString("keyScenicTags", collectBean.getLabels());
        bundle.putString("keyScenicContent", collectBean.getContent());
        // A null or empty id puts no scroll target in the extras.
        if (commentId != null && !commentId.isEmpty()) {
            bundle.putString(KEY_COMMENT_ID, commentId);
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, TAG_ENTER_COMMENT);
    }

    /**
     * Writes a count into the video page, if it is laid out.
     */
    private void setItemText(int id, int num) {
        // Position 0 because the list holds only one video. Before layout the view is null and
        // nothing is written; the count in the bean still changes.
        View item = recyclerView.getLayoutManager() != null ? recyclerView.getLayoutManager().findViewByPosition(0) : null;
        if (item != null) {
            TextView textView = item.findViewById(id);
            if (textView != null) {
                textView.setText(FormatUtils.formatNum(num));
            }
        }
    }

    private MyGSYVideoPlayer getPlayer() {
        View item = recyclerView.getLayoutManager() != null ? recyclerView.getLayoutManager().findViewByPosition(0) : null;
        // Returns null when the item is not laid out, and both lifecycle hooks check for that.
        return item != null ? (MyGSYVideoPlayer) item.findViewById(R.id.video_player) : null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The comment screen returns the change of the comment count as "keyCommentChangeNum".
        if (requestCode == TAG_ENTER_COMMENT && data != null && data.hasExtra("keyCommentChangeNum") && !myData.isEmpty()) {
            int tagChanged = data.getIntExtra("keyCommentChangeNum", 0);
            if (tagChanged != 0) {
                CollectBean collectBean = myData.get(0);
                collectBean.setCommentNum(collectBean.getCommentNum() + tagChanged);
                DBVideoInfoDao.saveChangeComment(collectBean.getId(), collectBean.getCommentNum());
                setItemText(R.id.playVideo_tv_commit, collectBean.getCommentNum());
                isChanged = true;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyGSYVideoPlayer player = getPlayer();
        // Pauses playback while the screen is hidden; onResume resumes it.
        if (player != null) player.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyGSYVideoPlayer player = getPlayer();
        if (player != null) player.onVideoResume();
    }

    @Override
    public void finish() {
        // Example: the video loaded as not collected and the user collects it, so the states
        // differ and RESULT_OK is set. isSelected skips this so the select button's result, which
        // carries an intent, is not replaced by one without data.
        if (!isSelected && (isChanged || (!myData.isEmpty() && myData.get(0).isCollectType() != mLoadedCollectType))) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Releases every player before the event goes out.
        GSYVideoManager.releaseAllVideos();
        // 通知视频首页重新播放并刷新点赞、收藏等数据
        EventBus.getDefault().post(Boolean.TRUE);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == tvSelect) {
            // 选择该视频返回
            isSelected = true;
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putBoolean(KEY_IS_SELECT_YES, true);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // 加载失败后的重试
            loadingLayout.showLoading();
            videoPlayerDetailPresenter.getVideoDetail();
        }
    }

    @Override
    public void getVideoDetailSuccess(CollectBean data) {
        if (data == null) {
            // A null video shows the empty view instead of an empty player.
            loadingLayout.setEmptyText(getResources().getString(R.string.loading_empty_lead));
            loadingLayout.showEmpty();
            return;
        }
        loadingLayout.showContent();
        // The fresh counts replace those the feed stored for this video, if it stored any.
        DBVideoInfoDao.saveVideoInfo(data, true);
        // Snapshot taken before any user action, for the comparison in finish.
        mLoadedCollectType = data.isCollectType();
        myData.clear();
        myData.add(data);
        adapter.notifyDataSetChanged();
        if (isOpenShowComment) {
            // Cleared first, so a later reload does not open the comments again.
            isOpenShowComment = false;
            openComment(data, mCommentId);
        }
    }

    @Override
    public void getVideoDetailError(String error) {
        loadingLayout.showError();
        CustomToast.makeText(this, error, 1000).show();
    }

    @Override
    public String getVideoId() {
        // The presenter reads the id through this method. It is "" when no extras were given.
        return mVideoId;
    }

    @Override
    public void changeLike() {
        // Counts a like as a change, so finish returns RESULT_OK.
        isChanged = true;
    }
}
