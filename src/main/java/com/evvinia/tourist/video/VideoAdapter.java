/*
 * Binds a list of CollectBean videos to pages that each hold one MyGSYVideoPlayer, and handles
 * like, collect, comment, share and back taps. The runtime type of basePresenter picks the mode.
 * With HomePageVideoPresenter a player is only set up here, not started. Any other presenter,
 * including none, starts playback at bind time, may switch to the second URL for landscape items,
 * and takes over the one OrientationUtils the adapter holds. Counts and toggle states come from
 * the LitePal DBVideoInfoData row for the video when one exists, otherwise from the bean. A
 * successful like or collect request writes the new state to the bean, the database and the views.
 */
package com.evvinia.tourist.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.ScenicHomepageActivity;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.CollectBean;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.db.DBVideoInfoDao;
import com.evvinia.tourist.db.DBVideoInfoData;
import com.evvinia.tourist.listener.HomePageVideoListener;
import com.evvinia.tourist.presenter.HomePageVideoPresenter;
import com.evvinia.tourist.presenter.VideoPlayerDetailPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.FormatUtils;
import com.evvinia.tourist.untils.RxTimerUtils;
import com.evvinia.tourist.untils.UserUtil;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.LitePalApplication;

public class VideoAdapter extends RecyclerView.Adapter <VideoAdapter.ViewHolder>{

    private Context context;
    private List<CollectBean> mDatas;
    private OrientationUtils orientationUtils;  //方向切换控件
    /**
     * Starts true. Binding never changes it; an item without a file URL switches only its own
     * bind to the landscape path.
     */
    private boolean isLandscape = true; //是否横向

    /**
     * Null when the two-argument constructor is used; then like and collect taps that pass the
     * login check match neither presenter branch and send nothing.
     */
    private BasePresenter basePresenter;

    public VideoAdapter(List<CollectBean> mDatas, Context context) {
        this.mDatas = mDatas;
        this.context = context;
    }

    public VideoAdapter(List<CollectBean> mDatas, Context context, BasePresenter basePresenter) {
        this.mDatas = mDatas;
        this.context = context;
        this.basePresenter = basePresenter;
    }

    /**
     * The only constructor that sets isLandscape; the others keep its initial true.
     */
    public VideoAdapter(List<CollectBean> mDatas, Context context, BasePresenter basePresenter, boolean isLandscape) {
        this.mDatas = mDatas;
        this.context = context;
        this.basePresenter = basePresenter;
        this.isLandscape = isLandscape;
    }

    public interface OnItemClickListener{
        /**
         * The bind code passes the same view as v1, v2 and v3 for every event type it sends.
         */
        void onItemClick(int position, String type, View v1, View v2, View v3);
    }
    public OnItemClickListener mOnItemClickListerer;

    public void setOnItemClickListerer(OnItemClickListener mOnItemClickListerer) {
        this.mOnItemClickListerer = mOnItemClickListerer;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_play_video,parent,false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The bean is captured by the click handlers below, so their updates change this list
        // element directly.
        final CollectBean bean = mDatas.get(position);
        //景区头像
        Glide.with(context)
                .load(bean.getImage())
                .apply(new RequestOptions().error(R.drawable.img_load_fail).placeholder(R.drawable.img_load_fail))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.ivSLogo);
        holder.tvSName.setText(bean.getSceneryName());//景区名称
        holder.tvLocation.setText(bean.getCity()+"市");  //景区所在城市
        holder.tvContent.setText(bean.getContent());   //视频的内容
        // Looks up the locally cached state for this video id. When a row exists it wins over the
        // bean, and its values are copied into the bean so that later like or collect toggles
        // start from the cached numbers. Only the first match is used.
        List<DBVideoInfoData> videoInfoData = LitePal.where("viedeoId=?", bean.getId()).find(DBVideoInfoData.class);
        if(videoInfoData.size() > 0){
            DBVideoInfoData data = videoInfoData.get(0);
            holder.like_btn.setChecked(data.isApplaudType());
            holder.tv_like.setText(FormatUtils.formatNum(data.getApplaudNum()));

            holder.collect_btn.setChecked(data.isCollectType());
            holder.tvCollect.setText(FormatUtils.formatNum(data.getCollectNum()));

            holder.tvCommit.setText(FormatUtils.formatNum(data.getCommentNum()));

            holder.tvShare.setText(FormatUtils.formatNum(data.getForwardNumber()));

            bean.setApplaudType(data.isApplaudType());
            bean.setApplaudNum(data.getApplaudNum());
            bean.setCollectType(data.isCollectType());
            bean.setCollectNum(data.getCollectNum());
            bean.setCommentNum(data.getCommentNum());
            bean.setForwardNumber(data.getForwardNumber());
        }else {
            holder.like_btn.setChecked(bean.isApplaudType());
            holder.tv_like.setText(FormatUtils.formatNum(bean.getApplaudNum()));

            holder.collect_btn.setChecked(bean.isCollectType());
            holder.tvCollect.setText(FormatUtils.formatNum(bean.getCollectNum()));

            holder.tvCommit.setText(FormatUtils.formatNum(bean.getCommentNum()));

            holder.tvShare.setText(FormatUtils.formatNum(bean.getForwardNumber()));
        }


        //设置封面图
        ImageView imageView = new ImageView(LitePalApplication.getContext());
        // Each bind creates a new thumbnail view, so a recycled holder never keeps the previous
        // item's thumbnail.
        imageView.setImageDrawable(context.getDrawable(R.drawable.bg_video_thumb_image));
        holder.videoPlayer.setThumbImageView(imageView);
        // Per-item copy, so forcing landscape for one item leaves the adapter field unchanged for
        // the next bind.
        boolean itemLandscape = isLandscape;
        //竖屏
        if(basePresenter instanceof VideoPlayerDetailPresenter){
            if(!isLandscape) {
                if(bean.getFileUrl() == null || bean.getFileUrl().isEmpty()) {
                    itemLandscape = true;
                }
            }
        }
        // The second URL is used only outside the home page, when it is non-empty and the item is
        // landscape. Example: detail presenter, isLandscape false, fileUrl empty, fileUrlTwo set,
        // gives itemLandscape true, so fileUrlTwo plays with controls hidden after 4000 ms. If
        // fileUrl is non-empty instead, itemLandscape stays false and fileUrl plays.
        if(!(basePresenter instanceof HomePageVideoPresenter) && (bean.getFileUrlTwo() != null && !bean.getFileUrlTwo().isEmpty()) && itemLandscape) {
            holder.videoPlayer.setDismissControlTime(4000);
            holder.videoPlayer.setUpLazy(bean.getFileUrlTwo(),true,null,null,bean.getContent());
        }else {
            holder.videoPlayer.setUpLazy(bean.getFileUrl(),true,null,null,bean.getContent());
        }

        // Loops, disables touch gestures on the video and hides the title and back button for
        // every item.
        holder.videoPlayer.setLooping(true);
        holder.videoPlayer.setIsTouchWiget(false);
        holder.videoPlayer.getTitleTextView().setVisibility(View.GONE);
        holder.videoPlayer.getBackButton().setVisibility(View.GONE);
        holder.videoPlayer.getBackButton().setImageResource(R.drawable.icon_exit_transparent);
        holder.videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a "finish" event with this row's bound position.
                mOnItemClickListerer.onItemClick(position,"finish", v, v, v);
            }
        });
        // The fullscreen button is hidden in both branches. Only the non-home branch starts
        // playback during bind.
        if(basePresenter instanceof HomePageVideoPresenter) {
            holder.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        }else {
            holder.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
            holder.videoPlayer.startPlayLogic();
            // Only one OrientationUtils is kept. The previous one's listener is released before a
            // new one is made for this holder, so the most recently bound item drives orientation.
            // The cast requires the context to be an Activity.
            if(orientationUtils != null) {
                orientationUtils.releaseListener();
            }
            orientationUtils = new OrientationUtils((Activity) context,holder.videoPlayer);
            if(itemLandscape) {
                // Unless getIsLand() already returns 1, the player is rotated by resolveByClick
                // and then locked to landscape rotation.
                if(orientationUtils.getIsLand() != 1) {
                    //第一的作用是自动横屏
                    orientationUtils.resolveByClick();
                    //第二的作用是固定横屏  由于调用了startPlayLogic()底部导航有隐藏和显示功能   慎重用
                    orientationUtils.setOnlyRotateLand(true);
                }
            }

            //在是不是要隐藏下面的控件
            holder.mLayoutInfo.setVisibility(View.INVISIBLE);
            // The info layout follows the player's bottom controls: it is visible while they show
            // and invisible while they are hidden.
            holder.videoPlayer.setBottomContainerListener(new MyGSYVideoPlayer.OnBottomContainerListener() {
                @Override
                public void onBottomContainerShow() {
                    holder.mLayoutInfo.setVisibility(View.VISIBLE);
                }

                @Override
                public void onBottomContainerHide() {
                    holder.mLayoutInfo.setVisibility(View.INVISIBLE);
                }
            });
        }

        //不在屏幕内完整显示时暂停播放
        holder.videoPlayer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Pauses when getGlobalVisibleRect reports that no part of the player is visible.
                // The listener removes itself, so this check runs once after the next layout pass.
                if(!isCover(holder.videoPlayer))
                    holder.videoPlayer.onVideoPause();
                holder.videoPlayer.getViewTreeObserver().removeOnGlobalLayoutListener( this);
            }
        });


        // The logo and the name share this handler, which opens the scenery homepage with the
        // scenery id in the "hot_people_id" extra.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ScenicHomepageActivity.class);
                intent.putExtra("hot_people_id",bean.getSceneryId());
                context.startActivity(intent);
            }
        };

        //景区头像
        holder.ivSLogo.setOnClickListener(onClickListener);
        holder.tvSName.setOnClickListener(onClickListener);

        //点赞
        holder.like_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When not logged in, the login screen opens and the button's checked state is
                // inverted from whatever the tap left it in, so the like is not shown as changed.
                if(!UserUtil.getIsLogin(MyApplication.instance)){
                    loginJump();
                    holder.like_btn.setChecked(!holder.like_btn.isChecked());
                }else {
                    if(basePresenter instanceof HomePageVideoPresenter) {
                        ((HomePageVideoPresenter)basePresenter).addLike(bean.getId(), bean.getSceneryId(), !bean.isApplaudType(), new HomePageVideoListener.OnAddLikeListener() {
                            @Override
                            public void addLikeSuccess(String msg) {
                                // Must run before the type flips, because the ternary reads the
                                // old state. Example: type false with count 10 becomes count 11
                                // and type true. Saving to the database makes the next bind's
                                // cache lookup return the same values.
                                bean.setApplaudNum(!bean.isApplaudType() ? bean.getApplaudNum() + 1 : bean.getApplaudNum() - 1);
                                bean.setApplaudType(!bean.isApplaudType());
                                DBVideoInfoDao.saveChangeLike(bean.getId(),bean.isApplaudType(),bean.getApplaudNum());
                                holder.like_btn.setChecked(bean.isApplaudType());
                                holder.tv_like.setText(FormatUtils.formatNum(bean.getApplaudNum()));
                            }

                            @Override
                            public void addLikeError(String msg) {
                                // Inverts the button's current checked state and shows the server
                                // message for 1000 ms; the bean and the database are left
                                // unchanged.
                                holder.like_btn.setChecked(!holder.like_btn.isChecked());
                                CustomToast.makeText((Activity) context,msg,1000).show();
                            }
                        });
                    }else if(basePresenter instanceof VideoPlayerDetailPresenter) {
                        ((VideoPlayerDetailPresenter)basePresenter).addLike(bean.getId(), bean.getSceneryId(), !bean.isApplaudType(), new HomePageVideoListener.OnAddLikeListener() {
                            @Override
                            public void addLikeSuccess(String msg) {
                                // Same update order as the home-page branch: count from the old
                                // state first, then flip, then persist and refresh the views.
                                bean.setApplaudNum(!bean.isApplaudType() ? bean.getApplaudNum() + 1 : bean.getApplaudNum() - 1);
                                bean.setApplaudType(!bean.isApplaudType());
                                DBVideoInfoDao.saveChangeLike(bean.getId(),bean.isApplaudType(),bean.getApplaudNum());
                                holder.like_btn.setChecked(bean.isApplaudType());
                                holder.tv_like.setText(FormatUtils.formatNum(bean.getApplaudNum()));
                            }

                            @Override
                            public void addLikeError(String msg) {
                                holder.like_btn.setChecked(!holder.like_btn.isChecked());
                                CustomToast.makeText((Activity) context,msg,1000).show();
                            }
                        });
                    }
                }
            }
        });

        //收藏
        holder.collect_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login handling as like: open the login screen and invert the collect
                // button's checked state.
                if(!UserUtil.getIsLogin(MyApplication.instance)){
                    loginJump();
                    holder.collect_btn.setChecked(!holder.collect_btn.isChecked());
                }else {
                    if(basePresenter instanceof HomePageVideoPresenter) {
                        ((HomePageVideoPresenter)basePresenter).addCollect(bean.getId(), bean.getSceneryId(), !bean.isCollectType(), new HomePageVideoListener.OnAddCollectListener() {
                            @Override
                            public void onAddCollectSuccess(String msg) {
                                // Count before flip. Example: collected true with count 5 becomes
                                // count 4 and collected false, then both values are stored under
                                // this video id.
                                bean.setCollectNum(!bean.isCollectType() ? bean.getCollectNum() + 1 : bean.getCollectNum() - 1);
                                bean.setCollectType(!bean.isCollectType());
                                DBVideoInfoDao.saveChangeCollect(bean.getId(),bean.isCollectType(),bean.getCollectNum());
                                holder.collect_btn.setChecked(bean.isCollectType());
                                holder.tvCollect.setText(FormatUtils.formatNum(bean.getCollectNum()));
                            }

                            @Override
                            public void onAddCollectError(String msg) {
                                // Failure restores the display by inverting the checked state; the
                                // stored counts stay as they were.
                                holder.collect_btn.setChecked(!holder.collect_btn.isChecked());
                                CustomToast.makeText((Activity) context,msg,1000).show();
                            }
                        });
                    }else if(basePresenter instanceof VideoPlayerDetailPresenter) {
                        ((VideoPlayerDetailPresenter)basePresenter).addCollect(bean.getId(), bean.getSceneryId(), !bean.isCollectType(), new HomePageVideoListener.OnAddCollectListener() {
                            @Override
                            public void onAddCollectSuccess(String msg) {
                                // The detail-page branch mirrors the home-page collect update step
                                // for step.
                                bean.setCollectNum(!bean.isCollectType() ? bean.getCollectNum() + 1 : bean.getCollectNum() - 1);
                                bean.setCollectType(!bean.isCollectType());
                                DBVideoInfoDao.saveChangeCollect(bean.getId(),bean.isCollectType(),bean.getCollectNum());
                                holder.collect_btn.setChecked(bean.isCollectType());
                                holder.tvCollect.setText(FormatUtils.formatNum(bean.getCollectNum()));
                            }

                            @Override
                            public void onAddCollectError(String msg) {
                                holder.collect_btn.setChecked(!holder.collect_btn.isChecked());
                                CustomToast.makeText((Activity) context,msg,1000).show();
                            }
                        });
                    }
                }
            }
        });

        //评论
        holder.iv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Comment taps need no login and are forwarded as "commit" with this row's
                // position.
                mOnItemClickListerer.onItemClick(position,"commit",view,view,view);
            }
        });

        //分享
        holder.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing requires login, and the event is sent only when a listener has been set.
                if(!UserUtil.getIsLogin(MyApplication.instance)){
                    loginJump();
                }else {
                    if (mOnItemClickListerer != null) {
                        mOnItemClickListerer.onItemClick(position,"share",v,v,v);
                    }
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor.
        return mDatas.size();
    }

    /**
     * Non-static, so it can use the adapter's context. Both ShineButton init calls cast that
     * context to Activity.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private MyGSYVideoPlayer videoPlayer;
        private RelativeLayout mLayoutInfo;
        private ShineButton like_btn;
        /**
         * These views are looked up but not set during bind.
         */
        private LinearLayout ll_heart;
        private ShineButton collect_btn;
        private LinearLayout ll_collect;
        private ConstraintLayout ll_commodity;
        private ImageView iv_commit;
        private ImageView iv_share;
        private ImageView iv_commodityCover;
        private TextView tv_commodityInfo;
        private TextView tv_like;
        private TextView tvCollect;
        private TextView tvCommit;
        private TextView tvShare;
        private ImageView ivSLogo;
        private TextView tvSName;
        private TextView tvLocation;
        private TextView tvContent;
        private TextView tvTag1;

        public ViewHolder(View itemView) {
            super(itemView);
            videoPlayer = itemView.findViewById(R.id.video_player);
            mLayoutInfo = itemView.findViewById(R.id.playVideo_layout_info);
            like_btn = itemView.findViewById(R.id.like_btn);
            like_btn.init((Activity) context);
            collect_btn = itemView.findViewById(R.id.playVideo_btn_collect);
            collect_btn.init((Activity) context);
            ll_heart = itemView.findViewById(R.id.ll_heart);
            ll_collect = itemView.findViewById(R.id.playVideo_ll_collect);
            ll_commodity = itemView.findViewById(R.id.playVideo_ll_commodity);
            iv_commit = itemView.findViewById(R.id.iv_commit);
            iv_share = itemView.findViewById(R.id.iv_share);
            iv_commodityCover = itemView.findViewById(R.id.playVideo_iv_commodityCover);
            tv_commodityInfo = itemView.findViewById(R.id.playVideo_tv_commodityInfo);
            tv_like = itemView.findViewById(R.id.tv_like);
            tvCollect = itemView.findViewById(R.id.playVideo_tv_collect);
            tvCommit = itemView.findViewById(R.id.playVideo_tv_commit);
            tvShare = itemView.findViewById(R.id.playVideo_tv_share);
            ivSLogo = itemView.findViewById(R.id.playVideo_iv_sLogo);
            tvSName = itemView.findViewById(R.id.playVideo_tv_sName);
            tvLocation = itemView.findViewById(R.id.playVideo_tv_location);
            tvContent = itemView.findViewById(R.id.playVideo_tv_content);
            tvTag1 = itemView.findViewById(R.id.playVideo_tv_tag1);

        }
    }


    /**
     * Opens C_LoginActivity at once. The "not logged in" toast is handed to RxTimerUtils.timer
     * with 300 and uses the application context.
     */
    private void loginJump(){
        new RxTimerUtils().timer(300, new RxTimerUtils.IRxNext() {
            @Override
            public void doNext(long number) {
                Toast.makeText(MyApplication.instance,"您尚未登录,请登录后操作",Toast.LENGTH_SHORT).show();
            }
        });
        Intent intent = new Intent(context, C_LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns what getGlobalVisibleRect returns for the view: true when any part of it has visible
     * area on screen, false when none does.
     */
    private boolean isCover(View view) {
        boolean result = true;
        Rect rect = new Rect();
        result = view.getGlobalVisibleRect(rect);

        if (result) {
            if (rect.width() >= view.getMeasuredWidth() && rect.height() >= view.getMeasuredHeight()) {

            }
        }
        return result;
    }
}
