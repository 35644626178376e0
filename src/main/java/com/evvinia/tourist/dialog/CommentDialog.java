/*
 * Centered popup of actions on either one comment (when mCommentItem is non-null) or a whole entry
 * (when it is null, using mCommentAllBean). Whether the current user owns that target decides the
 * buttons: the owner sees delete, others see message, reply, complaint and block. Each click takes
 * the user, id or content from the comment item if present, else from the entry, then starts
 * IMChatActivity, copies to the clipboard or hands off to CommentPresenter. Report results return
 * through onSaveReportRecord and are shown as a toast.
 */
package com.evvinia.tourist.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.IMChatActivity;
import com.evvinia.tourist.bean.CommentAllBean;
import com.evvinia.tourist.bean.CommentConfigBean;
import com.evvinia.tourist.bean.CommentItemBean;
import com.evvinia.tourist.listener.ICommentListener;
import com.evvinia.tourist.presenter.CommentPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.UserUtil;

/**
 * 评论或圈子的操作弹出框
 */
public class CommentDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    private CommentItemBean mCommentItem;

    private CommentAllBean mCommentAllBean;

    private CommentPresenter mPresenter;

    private int mCirclePosition;

    private int mCommentPosition;

    private String mCircleId;

    private String targetId;

    private CommentConfigBean.Type mCommentType;

    /**
     * allBean must be non-null because its id is read here; itemBean may be null to target the
     * entry itself. targetId is only passed on to the presenter's delete calls.
     */
    public CommentDialog(Context context, CommentPresenter presenter, CommentItemBean itemBean, int commentPosition, CommentAllBean allBean,int circlePosition,
                         CommentConfigBean.Type type, String targetId) {
        super(context, R.style.comment_dialog);
        this.mContext = context;
        this.mPresenter = presenter;
        this.mCommentItem = itemBean;
        this.mCirclePosition = circlePosition;
        this.mCommentPosition = commentPosition;
        // mCircleId is the entry's id, so it equals mCommentAllBean.getId() later in deleteCircle.
        this.mCircleId = allBean.getId();
        this.mCommentType = type;
        this.targetId = targetId;
        this.mCommentAllBean = allBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_comment_dialog);
        initWindowParams();
        initView();
    }

    private void initWindowParams() {
        final Window window = getWindow();

        Display d = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams lp = window.getAttributes();

        // Width is 70% of the display width, e.g. a 1080 px wide screen gives (int)(756.0) = 756
        // px; height is left as the style sets it.
        lp.width = (int) (d.getWidth() * 0.7); // 宽度为屏幕宽度的70%
        window.setGravity(Gravity.CENTER);

        window.setAttributes(lp);
    }

    /**
     * Both callbacks cast mContext to Activity, so the dialog must be built with an Activity
     * context or a report result throws ClassCastException.
     */
    ICommentListener.OnSaveReportRecord onSaveReportRecord = new ICommentListener.OnSaveReportRecord() {
        @Override
        public void onSaveReportRecordSuccess(String msg) {
            CustomToast.makeText((Activity) mContext, msg, 1000L).show();
        }

        @Override
        public void onSaveReportRecordError(String msg) {
            CustomToast.makeText((Activity) mContext, msg, 1000L).show();
        }
    };

    private void initView() {
        TextView mSendMsgTv = findViewById(R.id.sendMsgTv);
        mSendMsgTv.setOnClickListener(this);

        TextView mReplyTv = findViewById(R.id.replyTv);
        mReplyTv.setOnClickListener(this);

        TextView mCopyTv = findViewById(R.id.copyTv);
        mCopyTv.setOnClickListener(this);

        TextView mDeleteTv = findViewById(R.id.deleteTv);
        mDeleteTv.setOnClickListener(this);

        TextView mComplaintTv = findViewById(R.id.complaintTv);
        mComplaintTv.setOnClickListener(this);

        TextView mPullBlackTv = findViewById(R.id.pullBlackTv);
        mPullBlackTv.setOnClickListener(this);

        //处理删除评论的权限
        if ((mCommentItem != null && UserUtil.getUserIdStr(MyApplication.instance).equals(mCommentItem.getUser().getId())) || (mCommentItem == null && UserUtil.getUserIdStr(MyApplication.instance).equals(mCommentAllBean.getUser().getId()))) {
            // Owner case: the current user wrote the comment, or, with no comment item, wrote the
            // entry. copyTv is never toggled here, so it keeps its layout visibility in both
            // branches.
            mSendMsgTv.setVisibility(View.GONE);
            mDeleteTv.setVisibility(View.VISIBLE);

            mReplyTv.setVisibility(View.GONE);
            mComplaintTv.setVisibility(View.GONE);
            mPullBlackTv.setVisibility(View.GONE);
        } else {
            mSendMsgTv.setVisibility(View.VISIBLE);
            mDeleteTv.setVisibility(View.GONE);

            mReplyTv.setVisibility(View.VISIBLE);
            mComplaintTv.setVisibility(View.VISIBLE);
            mPullBlackTv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendMsgTv:
                // Without a presenter nothing happens and, unlike the other actions, the dialog
                // stays open.
                if (mPresenter != null) {
                    String userId = "";
                    String userName = "";
                    String userHead = "";
                    if (mCommentItem != null) {
                        userId = mCommentItem.getUser().getId();
                        userName = mCommentItem.getUser().getName();
                        userHead = mCommentItem.getUser().getHeadUrl();
                    } else {
                        userId = mCommentAllBean.getUser().getId();
                        userName = mCommentAllBean.getUser().getName();
                        userHead = mCommentAllBean.getUser().getHeadUrl();
                    }
                    // Messaging oneself only shows a toast and keeps the dialog open; normally
                    // unreachable because the owner case hides this button.
                    if (userId.equals(UserUtil.getUserIdStr(MyApplication.instance))) {
                        ToastUtils.show(getContext().getString(R.string.socket_im_no_call_mine));
                    } else {
                        // The three extras identify the chat peer to IMChatActivity; the dialog is
                        // dismissed only after the activity is started.
                        Intent intent = new Intent(getContext(), IMChatActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("imChatToUserId", userId);
                        bundle.putString("imChatToUserName", userName);
                        bundle.putString("imChatToUserHead", userHead);
                        intent.putExtras(bundle);
                        getContext().startActivity(intent);
                        dismiss();
                    }
                }
                break;
            case R.id.replyTv:
                if (mPresenter != null) {
                    CommentConfigBean mCommentConfig = new CommentConfigBean();
                    // A REPLY dialog answers the tapped comment: the config carries the parent
                    // entry position, the child comment position and the comment's author. If
                    // REPLY is set but mCommentItem is null, no input opens, yet the dialog still
                    // closes.
                    if (CommentConfigBean.Type.REPLY.equals(mCommentType)) {
                        if (mCommentItem != null) {
                            mCommentConfig.circleId = mCircleId;
                            //评论的父 position
                            mCommentConfig.circlePosition = mCirclePosition;
                            //被回复的子 position
                            mCommentConfig.commentPosition = mCommentPosition;
                            //子评论类型
                            mCommentConfig.commentType = CommentConfigBean.Type.REPLY;
                            //被回复的人
                            mCommentConfig.replyUser = mCommentItem.getUser();
                            mPresenter.showEditTextBody(mCommentConfig);
                        }

                    } else {
                        // Any other type opens a PUBLIC comment on the entry itself, with no
                        // comment position or reply user.
                        mCommentConfig.circleId = mCircleId;
                        mCommentConfig.circlePosition = mCirclePosition;
                        mCommentConfig.commentType = CommentConfigBean.Type.PUBLIC;
                        mPresenter.showEditTextBody(mCommentConfig);
                    }
                }
                // Dismissed whether or not a presenter exists.
                dismiss();
                break;
            case R.id.copyTv:
                // Copies the comment's text when one is targeted, otherwise the entry's text.
                if (mCommentItem != null) {
                    //如果是回复
                    //创建ClipboardManager对象
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(mCommentItem.getContent());
                } else {
                    //普通 复制圈子内容
                    //创建ClipboardManager对象
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(mCommentAllBean.getContent());
                }

                dismiss();
                break;
            case R.id.deleteTv:
                if (mPresenter != null) {
                    if (mCommentItem != null) {
                        // A single comment is removed by its id, with the parent entry position
                        // and targetId passed along.
                        mPresenter.deleteComment(mCirclePosition, mCommentItem.getId(), targetId, 2);
                    } else {
                        // Without a comment item the whole entry is deleted; both id arguments
                        // hold the same value because mCircleId was taken from mCommentAllBean.
                        mPresenter.deleteCircle(mCircleId, mCommentAllBean.getId(), targetId);
                    }
                }
                dismiss();
                break;
            case R.id.complaintTv:
                if (mPresenter != null) {
                    if (mCommentItem != null) {
                        // The report sends the target's id, content and author id; the presenter
                        // replies through onSaveReportRecord, which toasts the message for 1000 ms
                        // on success or error.
                        mPresenter.saveReportRecord(mCommentItem.getId(), mCommentItem.getContent(), mCommentItem.getUser().getId(), onSaveReportRecord);
                    } else {
                        mPresenter.saveReportRecord(mCommentAllBean.getId(), mCommentAllBean.getContent(), mCommentAllBean.getUser().getId(), onSaveReportRecord);
                    }
                }
                dismiss();
                break;
            case R.id.pullBlackTv:
                if (mPresenter != null) {
                    if (mCommentItem != null) {
                        // Blocks the author of the comment, or of the entry when no comment is
                        // targeted.
                        mPresenter.pullBlackUser(mCommentItem.getUser().getId());
                    } else {
                        mPresenter.pullBlackUser(mCommentAllBean.getUser().getId());
                    }
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
