/*
 * Shows each top-level comment in the base adapter's datas list as a row with an avatar, a name, a
 * time, expandable text, a nested reply list and a like checkbox. Taps on the text or on a reply
 * either open a CommentDialog or hand the presenter a CommentConfigBean describing what is being
 * answered, so it can show the input box. A like or unlike changes the shown count at once, but
 * the new count and state are written into the bean only when the presenter reports success. On
 * failure the shown count is rebuilt from the bean. Every user action first passes through
 * isLogin, which sends a logged-out user to the login screen.
 */
package com.evvinia.tourist.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseRecycleViewAdapter;
import com.evvinia.tourist.bean.CommentAllBean;
import com.evvinia.tourist.bean.CommentConfigBean;
import com.evvinia.tourist.bean.CommentConfigBean.Type;
import com.evvinia.tourist.bean.CommentItemBean;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.customview.CommentListView;
import com.evvinia.tourist.customview.ExpandTextView;
import com.evvinia.tourist.dialog.CommentDialog;
import com.evvinia.tourist.holder.CommentViewHolder;
import com.evvinia.tourist.holder.MultiImageViewViewHolder;
import com.evvinia.tourist.listener.ICommentListener;
import com.evvinia.tourist.presenter.CommentPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.EmojiUtils;
import com.evvinia.tourist.untils.FormatUtils;
import com.evvinia.tourist.untils.GlideTransform;
import com.evvinia.tourist.untils.SimulationDataUtil;
import com.evvinia.tourist.untils.UserUtil;

import java.util.List;

public class CommentAllAdapter extends BaseRecycleViewAdapter {
    /**
     * Rows whose position is less than or equal to this index get a grey background. The default
     * of -1 greys nothing, because positions start at 0; a value of 2 greys rows 0, 1 and 2.
     */
    private int greyIndex = -1;//这个是灰色部分的斑马线的index
    private CommentPresenter presenter;
    private Context context;
    /**
     * Passed unchanged to every CommentDialog that this adapter opens.
     */
    private String targetId;

    public CommentAllAdapter(Context context,  String targetId){
        this.context=context;
        this.targetId=targetId;
    }

    public void setCirclePresenter(CommentPresenter presenter){
        this.presenter=presenter;
    }

    /**
     * Returns true for a logged-in user. Otherwise it shows a toast, starts C_LoginActivity and
     * returns false, so callers simply skip their action. The cast means the context given to the
     * constructor has to be an Activity.
     */
    private boolean isLogin(){
        if(!UserUtil.getIsLogin(MyApplication.instance)){
            CustomToast.makeText((Activity)context, "您尚未登录，请登录后操作", 1000).show();
            Intent intent=new Intent(context,C_LoginActivity.class);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    public void setGreyIndex(int greyIndex) {
        this.greyIndex = greyIndex;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same row layout is inflated whatever the view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_mutual_comment_items, parent, false);
        return new MultiImageViewViewHolder(view);

    }



    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CommentViewHolder commentViewHolder=(CommentViewHolder)holder;
        final CommentAllBean commentAllBean = (CommentAllBean) datas.get(position);

        String userid = "";//假设为空
        if(commentAllBean.getId()!=null){
            userid = commentAllBean.getId();
        }
        String userWord = "";//假设为空
        if(commentAllBean.getContent()!=null){
            userWord = commentAllBean.getContent();
        }
        // Missing id, content and time fields fall back to empty strings, so the later setText and
        // isEmpty calls always get a non-null value.
        String time = "";//假设为空
        if(commentAllBean.getCreateTime()!=null){
            time = commentAllBean.getCreateTime();
        }
        final  List<CommentItemBean> commentsDatas = commentAllBean.getComments();
        final boolean hasComment = commentAllBean.hasComment();
        // Listeners capture this copy, so they report the position the row had when it was last
        // bound.
        final int definePostion = position;


        if(position<=greyIndex){
            commentViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.grey_100));
        }else{
            // Recycled holders keep the background of their previous row, so non-grey rows must be
            // reset to transparent explicitly.
            commentViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));
        }

        //设置头像
        String headUrl="";
        // When the user or the URL is null, an empty URL is loaded; the placeholder and error
        // drawables then supply the avatar.
        if(commentAllBean.getUser()!=null&&commentAllBean.getUser().getHeadUrl()!=null){
            headUrl=commentAllBean.getUser().getHeadUrl();
        }
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.icon_user_head_detail)
                .error(R.drawable.icon_user_head_detail)
                .transform(new GlideTransform());
        Glide.with(context)
                .load(headUrl)
                .apply(options)
                .into(commentViewHolder.headIv);

        //设置用户姓名
        String name="";
        if(commentAllBean.getUser()!=null&&commentAllBean.getUser().getName()!=null){
            name=commentAllBean.getUser().getName();
        }
        commentViewHolder.nameTv.setText(name);
        commentViewHolder.timeTv.setText(time);
        //设置说说内容
        if (!TextUtils.isEmpty(userWord)) {
            // The expand state is read from the bean, and the listener below writes each change
            // back to it, so a row keeps its expanded state after its holder is recycled.
            commentViewHolder.contentTv.setExpand(commentAllBean.isExpand());

            commentViewHolder.contentTv.setExpandStatusListener(new ExpandTextView.ExpandStatusListener() {
                @Override
                public void statusChange(boolean isExpand) {
                    commentAllBean.setExpand(isExpand);
                }
            });
            commentViewHolder.contentTv.setText(EmojiUtils.formatUrlString(userWord));
        }
        // Visibility is set outside the if, so a recycled row that held text is hidden again when
        // this item's text is empty.
        commentViewHolder.contentTv.setVisibility(TextUtils.isEmpty(userWord) ? View.GONE : View.VISIBLE);

        //说说内容
        commentViewHolder.contentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The author of the comment gets the CommentDialog, with a null reply and reply
                // position 0. Anyone else gets a PUBLIC reply box for this comment through the
                // presenter.
                if (isLogin()) {
                    String loginId = UserUtil.getUserIdStr(MyApplication.instance);
                    String userid = commentAllBean.getUser().getId();
                    if (loginId.equals(userid)) {
                        new CommentDialog(context, presenter, null, 0, commentAllBean, definePostion, Type.PUBLIC,targetId).show();
                    } else {
                        if (presenter != null) {//这里就是回复说说
                            CommentConfigBean commentConfig = new CommentConfigBean();
                            commentConfig.circleId = commentAllBean.getId();
                            commentConfig.circlePosition = definePostion;
                            commentConfig.commentType = Type.PUBLIC;
                            presenter.showEditTextBody(commentConfig);
                        }
                    }
                }
            }
        });

        //说说内容


        commentViewHolder.contentTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (isLogin()) {
                    // A long press opens the dialog whoever the author is. Returning true consumes
                    // the event, so the normal click does not also fire.
                    new CommentDialog(context, presenter, null, 0, commentAllBean, definePostion, Type.PUBLIC,targetId).show();
                }
                return true;
            }
        });



        // Reply listeners and data are set only when the bean reports replies; otherwise the reply
        // list is hidden.
        if (hasComment) {
            commentViewHolder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                @Override
                public void onItemClick(int commentPostion) {
                    if(isLogin()){//登录后才可回复评论
                        CommentItemBean commentItemBean = commentsDatas.get(commentPostion);
                        // Ownership of a reply is checked against the id from
                        // SimulationDataUtil.getCurUser(), not the UserUtil id used for the
                        // comment text.
                        if(SimulationDataUtil.getCurUser().getId().equals(commentItemBean.getUser().getId())){
                            //复制和删除
                            new CommentDialog(context, presenter, commentItemBean, commentPostion, commentAllBean, definePostion, Type.REPLY,targetId).show();
                        }else{
                            if(presenter!=null){
                                CommentConfigBean commentConfig = new CommentConfigBean();
                                commentConfig.circleId = commentAllBean.getId();
                                commentConfig.circlePosition = definePostion;
                                // Unlike a PUBLIC reply, a REPLY config also carries the reply's
                                // index and its author, so the presenter knows which reply is
                                // being answered.
                                commentConfig.commentPosition = commentPostion;
                                commentConfig.commentType = Type.REPLY;
                                commentConfig.replyUser = commentItemBean.getUser();
                                presenter.showEditTextBody(commentConfig);
                            }
                        }
                    }
                }
            });
            commentViewHolder.commentList.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(int commentPostion) {
                    if(isLogin()){//登录后才可回复评论
                        CommentItemBean commentItemBean = commentsDatas.get(commentPostion);
                        new CommentDialog(context, presenter, commentItemBean, commentPostion, commentAllBean, definePostion, Type.REPLY,targetId).show();
                    }

                }
            });

            commentViewHolder.commentList.setDatas(commentsDatas);
            commentViewHolder.commentList.setVisibility(View.VISIBLE);
        } else {
            commentViewHolder.commentList.setVisibility(View.GONE);

        }

        //设置点赞状态和列表
        commentViewHolder.cbLike.setChecked(commentAllBean.isApplauded());

        commentViewHolder.cbLike.setText(FormatUtils.formatNum(commentAllBean.getApplaudNum()));

       commentViewHolder.cbLike.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The checkbox has already toggled itself by the time onClick runs, so a logged-out
               // click flips it back.
               if (!isLogin()){
                   commentViewHolder.cbLike.setChecked(!commentViewHolder.cbLike.isChecked());
                   return;
               }
               if(presenter != null){
                   // The branch follows the bean's applauded flag, not the checkbox. For example,
                   // with 5 applauds and none from this user, the text shows formatNum(6) at once.
                   // The bean becomes 6 only on success; on failure the text returns to
                   // formatNum(5) and the box is unchecked.
                   if(!commentAllBean.isApplauded()){
                       //点赞
                       commentViewHolder.cbLike.setText(FormatUtils.formatNum(commentAllBean.getApplaudNum()+1));
                       presenter.addFavort(UserUtil.getUserIdStr(MyApplication.instance), commentAllBean.getUser().getId(), commentAllBean.getId(), 2,0,new ICommentListener.SaveAndUpdateApplaud() {
                           @Override
                           public void onSaveAndUpdateApplaudSuccess(String msg) {
                               commentAllBean.setApplaudNum(commentAllBean.getApplaudNum()+1);
                               commentAllBean.setApplauded(true);
                           }

                           @Override
                           public void onSaveAndUpdateApplaudFaild(String msg) {
                               Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_LONG).show();
                               commentViewHolder.cbLike.setText(FormatUtils.formatNum(commentAllBean.getApplaudNum()));
                               commentViewHolder.cbLike.setChecked(false);
                           }
                       });

                   }else{
                       //取消赞
                       commentViewHolder.cbLike.setText(FormatUtils.formatNum(commentAllBean.getApplaudNum()-1));
                       // Unliking shows the count minus one at once, and passes 1 in the fifth
                       // argument where liking passes 0.
                       presenter.deleteFavort(UserUtil.getUserIdStr(MyApplication.instance), commentAllBean.getUser().getId(), commentAllBean.getId(), 2,1,new ICommentListener.SaveAndUpdateApplaud() {
                           @Override
                           public void onSaveAndUpdateApplaudSuccess(String msg) {
                               commentAllBean.setApplaudNum(commentAllBean.getApplaudNum()-1);
                               commentAllBean.setApplauded(false);
                           }

                           @Override
                           public void onSaveAndUpdateApplaudFaild(String msg) {
                               Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_LONG).show();
                               commentViewHolder.cbLike.setText(FormatUtils.formatNum(commentAllBean.getApplaudNum()));
                               // On failure the count text comes back from the unchanged bean, and
                               // the box is checked again because the item is still applauded.
                               commentViewHolder.cbLike.setChecked(true);
                           }
                       });
                   }
               }

           }

       });


        //评论赞
        commentViewHolder.commentList.setOnItemCommentFavort(new CommentListView.OnItemCommentFavort() {
            @Override
            public void onItemCommentAddFavort(int pos) {
                // This reply-like listener is attached even when the row has no replies. A
                // logged-out user only triggers a redraw of the unchanged data, which undoes
                // whatever toggle the list showed.
                if (!isLogin()){
                    commentViewHolder.commentList.notifyDataSetChanged();
                    return;
                }
                final CommentItemBean commentItemBean=commentsDatas.get(pos);
                presenter.addFavort(UserUtil.getUserIdStr(MyApplication.instance),commentAllBean.getUser().getId(),commentItemBean.getId(),2,0,new ICommentListener.SaveAndUpdateApplaud() {
                    @Override
                    public void onSaveAndUpdateApplaudSuccess(String msg) {
                        // The reply bean is updated in place (for example, 3 applauds become 4),
                        // stored back at the same index, and the reply list is redrawn.
                        commentItemBean.setApplaudType(true);
                        commentItemBean.setApplaudNum(commentItemBean.getApplaudNum()+1);
                        commentsDatas.set(pos,commentItemBean);
                        commentViewHolder.commentList.notifyDataSetChanged();
                    }

                    @Override
                    public void onSaveAndUpdateApplaudFaild(String msg) {
                        Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_LONG).show();

                        // The data is left untouched on failure, so the redraw restores the
                        // previous like state.
                        commentViewHolder.commentList.notifyDataSetChanged();

                    }
                });

            }

            @Override
            public void onItemCommentDeleteFavort(int pos) {
                if (!isLogin()){
                    commentViewHolder.commentList.notifyDataSetChanged();
                    return;
                }
                final CommentItemBean commentItemBean=commentsDatas.get(pos);
                presenter.deleteFavort(UserUtil.getUserIdStr(MyApplication.instance),commentAllBean.getUser().getId(),commentItemBean.getId(),2,1,new ICommentListener.SaveAndUpdateApplaud() {
                    @Override
                    public void onSaveAndUpdateApplaudSuccess(String msg) {
                        commentItemBean.setApplaudType(false);
                        // Mirrors the add path: the flag is cleared and the count drops by one
                        // before the redraw.
                        commentItemBean.setApplaudNum(commentItemBean.getApplaudNum()-1);
                        commentsDatas.set(pos,commentItemBean);
                        commentViewHolder.commentList.notifyDataSetChanged();
                    }

                    @Override
                    public void onSaveAndUpdateApplaudFaild(String msg) {
                        Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_LONG).show();
                        commentViewHolder.commentList.notifyDataSetChanged();
                    }
                });

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is taken from the base class's datas list.
        return datas.size();
    }






    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }



}
