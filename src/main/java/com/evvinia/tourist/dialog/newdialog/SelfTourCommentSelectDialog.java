/*
 * Builds a centered, fixed-width popup of comment actions and routes each tap to an OnListener.
 * The caller constructs the Builder, picks which actions to show with the show methods, and
 * supplies the comment data (comment id, target id, type, author id, text) through the setters
 * before any tap reads it. Send, reply and copy call back at once. Delete, complaint and block
 * first post to the server through OkGo and call back only when the response body code is 1000;
 * otherwise they toast the server's message. Every branch does nothing beyond dismissing when no
 * listener is set.
 */
package com.evvinia.tourist.dialog.newdialog;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.untils.SizeUtils;
import com.evvinia.tourist.untils.UserUtil;

public class SelfTourCommentSelectDialog {
    /**
     * Acts as the click handler for all six action views, so a single onClick dispatches by view
     * id.
     */
    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {
        private TextView sendMsgTv;
        private TextView replyTv;
        private TextView copyTv;
        private TextView deleteTv;
        private TextView complaintTv;
        private TextView pullBlackTv;
        private OnListener mListener;
        /**
         * Comment text: written to the clipboard on copy and sent as coverContent on complaint. It
         * stays null until setCopyContent is called.
         */
        private String copyContent;
        /**
         * Sent only as the targetId of the delete request. The complaint request uses mCommentId
         * as its targetId instead.
         */
        private String mSfId;

        /**
         * Each show method switches one action between VISIBLE and GONE, so a hidden action takes
         * no space. The views are found in the constructor, so these can be chained right after
         * construction.
         */
        public Builder showSendMsg(boolean b) {
            sendMsgTv.setVisibility(b ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder showReply(boolean b) {
            replyTv.setVisibility(b ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder showCopy(boolean b) {
            copyTv.setVisibility(b ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder showDelete(boolean b) {
            deleteTv.setVisibility(b ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder showComplaint(boolean b) {
            complaintTv.setVisibility(b ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder showPullBlack(boolean b) {
            pullBlackTv.setVisibility(b ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setCopyContent(String content) {
            this.copyContent = content;
            return this;
        }

        public Builder setSfId(String id) {
            this.mSfId = id;
            return this;
        }

        /**
         * The comment id is sent as id in the delete request and as targetId in the complaint
         * request.
         */
        public Builder setCommentId(String commentId) {
            this.mCommentId = commentId;
            return this;
        }

        /**
         * Sent as targetType in the delete request only.
         */
        public Builder setCommentType(int commentType) {
            this.mCommentType = commentType;
            return this;
        }

        /**
         * These fields keep their Java defaults (null, null, 0) unless the setters run, and the
         * requests are built from whatever they hold at tap time.
         */
        private String mCommentId;
        private int mCommentType;
        /**
         * The comment author is sent as coverUid in a complaint and as shieldUid when blocking,
         * and is handed back to onClickPullBlack.
         */
        private String mCommentUserId;

        public Builder setCommentUserId(String commentUserId) {
            this.mCommentUserId = commentUserId;
            return this;
        }

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.layout_comment_dialog);
            setAnimStyle(R.style.IOSAnimStyle);
            setGravity(Gravity.CENTER);
            setWidth(SizeUtils.dp2px(getContext(), 260));

            sendMsgTv = findViewById(R.id.sendMsgTv);
            replyTv = findViewById(R.id.replyTv);
            copyTv = findViewById(R.id.copyTv);
            deleteTv = findViewById(R.id.deleteTv);
            complaintTv = findViewById(R.id.complaintTv);
            pullBlackTv = findViewById(R.id.pullBlackTv);

            // All six views share this listener, and onClick tells them apart by id.
            sendMsgTv.setOnClickListener(this);
            replyTv.setOnClickListener(this);
            copyTv.setOnClickListener(this);
            deleteTv.setOnClickListener(this);
            complaintTv.setOnClickListener(this);
            pullBlackTv.setOnClickListener(this);

            // Only "send message" is visible by default
            replyTv.setVisibility(View.GONE);
            copyTv.setVisibility(View.GONE);
            deleteTv.setVisibility(View.GONE);
            complaintTv.setVisibility(View.GONE);
            pullBlackTv.setVisibility(View.GONE);


        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Dismissal comes first, so the dialog closes on every tap, even without a listener or
            // when a later request fails. Callbacks still receive the dismissed dialog from
            // getDialog().
            dismiss();
            int viewId = v.getId();
            if (viewId == R.id.sendMsgTv) {
                if (mListener != null) {
                    mListener.onClickSendMsg(getDialog());
                }
            } else if (viewId == R.id.replyTv) {
                if (mListener != null) {
                    mListener.onClickReply(getDialog());
                }
            } else if (viewId == R.id.copyTv) {
                if (mListener != null) {
                    // The clipboard write sits inside the listener check, so nothing is copied
                    // unless a listener is set. This is the android.text ClipboardManager, whose
                    // setText takes the string directly.
                    ClipboardManager c = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    c.setText(copyContent);
                    mListener.onClickCopy(getDialog());
                }
            } else if (viewId == R.id.deleteTv) {
                if (mListener != null) {
                    // The request runs asynchronously, and mListener is read again when the
                    // response arrives. Only a body code of 1000 reaches onClickDelete; any other
                    // code shows the body's message instead.
                    OkGo.<ResponseData>post(HttpConstant.DELETECOMMENT)
                            .params("id", mCommentId)
                            .params("targetId", mSfId)
                            .params("targetType", mCommentType)
                            .execute(new ResponseCallback<ResponseData>() {
                                @Override
                                public void onSuccess(Response<ResponseData> response) {
                                    if (response.body().code == 1000) {
                                        mListener.onClickDelete(getDialog());
                                    } else {
                                        ToastUtils.show(response.body().message);
                                    }
                                }

                                @Override
                                public void onError(Response<ResponseData> response) {
                                    super.onError(response);
                                    // After the base callback's own handling, a transport failure
                                    // toasts the exception message. There is no listener call on
                                    // this path.
                                    ToastUtils.show(response.getException().getMessage());
                                }
                            });
                }
            } else if (viewId == R.id.complaintTv) {
                if (mListener != null) {
                    // The type is fixed at 1, and the reporter's id comes from UserUtil via the
                    // application instance. The comment id, author and text identify what is
                    // reported.
                    OkGo.<ResponseData>post(HttpConstant.ReportRecord)
                            .params("type", 1)
                            .params("targetId", mCommentId)
                            .params("coverUid", mCommentUserId)
                            .params("coverContent", copyContent)
                            .params("userId", UserUtil.getUserIdStr(MyApplication.instance))
                            .execute(new ResponseCallback<ResponseData>() {

                                @Override
                                public void onSuccess(Response<ResponseData> response) {
                                    if (response.body().code == 1000) {
                                        // On success this shows a fixed toast before notifying the
                                        // listener, whereas delete shows nothing on success.
                                        ToastUtils.show("举报成功");
                                        mListener.onClickComplaint(getDialog());
                                    } else {
                                        ToastUtils.show(response.body().message);
                                    }
                                }

                                @Override
                                public void onError(Response<ResponseData> response) {
                                    super.onError(response);
                                    ToastUtils.show(response.getException().getMessage());
                                }
                            });
                }
            } else if (viewId == R.id.pullBlackTv) {
                if (mListener != null) {
                    // Blocks the comment author for the current user. On code 1000 it shows a
                    // fixed toast and passes the author id back along with the dialog.
                    OkGo.<ResponseData>post(HttpConstant.PULLBLACK)
                            .params("userId", UserUtil.getUserIdStr(MyApplication.instance))
                            .params("type", 1)
                            .params("shieldUid", mCommentUserId)
                            .execute(new ResponseCallback<ResponseData>() {
                                @Override
                                public void onSuccess(Response<ResponseData> response) {
                                    if (response.body().code == 1000) {
                                        ToastUtils.show("屏蔽用户成功");
                                        mListener.onClickPullBlack(getDialog(), mCommentUserId);
                                    } else {
                                        ToastUtils.show(response.body().message);
                                    }
                                }

                                @Override
                                public void onError(Response<ResponseData> response) {
                                    super.onError(response);
                                    ToastUtils.show(response.getException().getMessage());
                                }
                            });
                }
            }
        }
    }

    /**
     * onClickReply is the only method without a default body, so every implementer must supply it.
     * The other callbacks are optional.
     */
    public interface OnListener {
        default void onClickSendMsg(BaseDialog dialog) {

        }

        void onClickReply(BaseDialog dialog);

        default void onClickCopy(BaseDialog dialog) {
        }

        default void onClickDelete(BaseDialog dialog) {

        }

        default void onClickComplaint(BaseDialog dialog) {

        }

        default void onClickPullBlack(BaseDialog dialog, String userId) {

        }

    }


}
