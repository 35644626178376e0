/*
 * Shows a full-screen bottom dialog that lists the comments of one target, loads them page by page
 * from the server, and lets the user post a top-level comment or reply inside a thread. The
 * Builder looks up its views when it is constructed. It creates the adapter and requests page 1
 * only when the dialog is shown, so the target and receiver ids set through the fluent setters are
 * read at that point. A reply stores the tapped positions and measures the tapped row, and a
 * global layout listener then scrolls that row above the keyboard. Posts go through subComment,
 * and each successful post is inserted into the list locally instead of reloading it.
 */
package com.evvinia.tourist.dialog.newdialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.selftour.SelfTourCommentLevel0Adapter;
import com.evvinia.tourist.bean.CommentBean;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseStringData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.customview.ExpandTextView;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.listener.selftour.ISelfTourDetailListener;
import com.evvinia.tourist.untils.CommonUtil;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.untils.UserUtil;

import java.util.ArrayList;

/**
 * Holds only the callback interface and the Builder; the dialog is configured and shown through
 * the Builder.
 */
public class SelfTourCommentDialog {

    /**
     * Receives deletions forwarded from the adapter; the default body does nothing, so callers may
     * leave it out.
     */
    public interface OnListener {
        default void onDeleteComment(String commentId, String parentId){};
    }

    /**
     * Doubles as the retry handler: it is registered as the loading layout's retry listener, so
     * retry lands in onClick and reloads the first page.
     */
    public static final class Builder
            extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private LinearLayout mLlComment;
        private LoadingLayout mLoadingLayout;
        private View mVTop;
        private FrameLayout mFlClose;
        private RecyclerView mRvComment;
        private EditText mEtReplyLevel0, mEtReplyLevel1;

        /**
         * page is reset to 1 by every first load and raised by every load-more request.
         */
        private int page = 1; //加载数据的页数
        private int rows = 10; //加载数据每页的条目数

        private SelfTourCommentLevel0Adapter mCommentAdapter;

        /**
         * These two counters decide whether load-more requests again. Comments posted locally are
         * not added to loadDataTotal.
         */
        private int serviceDataTotal = 0; //服务器返回数据总条目数
        private int loadDataTotal = 0; //已经加载到的数据量

        private LinearLayoutManager mLayoutManager;

        private String mTargetId; //评论的目标id(此处为游记id)
        /**
         * mUserId is refreshed on every load; mReceiveId is the receiver sent with top-level
         * comments.
         */
        private String mUserId, mReceiveId;

        private OnListener mListener;

        /**
         * State shared by commentReply, the measuring step and the layout listener: the tapped
         * level-0 and level-1 positions, the last keyboard delta and root height seen on layout,
         * and the pixel offset of the tapped row that is used for scrolling.
         */
        private int offsetLevel0Position, offsetLevel1Position, currentKeyboardH,
                screenHeight, selectCircleItemH, offsetSelectCommentItemOffset;

        public Builder(Context context) {
            super(context);
            setContentView(R.layout.dialog_selftour_comment);
            setAnimStyle(R.style.BottomAnimStyle);
            setGravity(Gravity.BOTTOM);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            // initView must run before the observer and the close listener are set, because both
            // use views that it looks up.
            initView();
            setViewTreeObserver();
            mFlClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // The adapter and the first request are deferred to show time, so ids set after
            // construction are the ones used.
            addOnShowListener(new BaseDialog.OnShowListener() {
                @Override
                public void onShow(BaseDialog dialog) {
                    initAdapter();
                    initData();
                }
            });
        }

        private void initView() {
            mLlComment = (LinearLayout) findViewById(R.id.dialog_selfTourComment_ll_comment);
            mVTop = findViewById(R.id.dialog_selfTourComment_view_top);
            mFlClose = (FrameLayout) findViewById(R.id.dialog_selftourComment_ll_close);
            mRvComment = (RecyclerView) findViewById(R.id.dialog_selftourComment_rv_comment);
            mLoadingLayout = (LoadingLayout) findViewById(R.id.dialog_selftourComment_loading);
            mEtReplyLevel0 = (EditText) findViewById(R.id.dialog_selftourComment_et_reply);
            mEtReplyLevel1 = (EditText) findViewById(R.id.dialog_selftourComment_et_replyLevel1);
            // The reply input starts hidden; replyLeve1VisibleShow swaps the two inputs in both
            // directions.
            mEtReplyLevel1.setVisibility(View.GONE);
            // The loading state stays up until loadCommentData switches to content, empty or
            // error.
            mLoadingLayout.showLoading();
            mLoadingLayout.setRetryListener(this);
            // Three max lines with horizontal scrolling off let the send-action input wrap its
            // text instead of scrolling sideways.
            mEtReplyLevel0.setMaxLines(3);
            mEtReplyLevel1.setMaxLines(3);
            mEtReplyLevel0.setHorizontallyScrolling(false);
            mEtReplyLevel1.setHorizontallyScrolling(false);
            mEtReplyLevel0.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // A logged-out user's editor action opens the login screen and is consumed
                    // before the action id is checked.
                    if (!UserUtil.getIsLogin(MyApplication.instance)) {//未登录禁止评论
                        ToastUtils.show("您尚未登录，请登录后操作");
                        Intent intent = new Intent(getContext(), C_LoginActivity.class);
                        getContext().startActivity(intent);
                        return true;
                    }
                    // Only the send action with non-blank text posts; any other action returns
                    // false and keeps the default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        if (!mEtReplyLevel0.getText().toString().trim().isEmpty()) { //为空不发表评论
                            // An empty parent id makes subComment send this as a top-level comment
                            // with targetType 3, addressed to mReceiveId.
                            subComment(mEtReplyLevel0.getText().toString(), mReceiveId, "", new ISelfTourDetailListener.OnSendCommentListener() {
                                @Override
                                public void onSendCommentListenerSuccess(String result) {
                                    // The server result becomes the new comment's id. The row is
                                    // built from the current user's profile and the field text,
                                    // and inserted at the top without a reload.
                                    CommentBean.RowsBean itemData = new CommentBean.RowsBean();
                                    itemData.setId(result);
                                    itemData.setSendName(UserUtil.getNickName(MyApplication.instance));
                                    itemData.setIco(UserUtil.getUserIcon(MyApplication.instance));
                                    itemData.setCreateTime(TimeUntils.getNowMills());
                                    itemData.setSlaveComments(new ArrayList<>());
                                    itemData.setUserId(UserUtil.getUserIdStr(MyApplication.instance));
                                    itemData.setRemoveUserId(UserUtil.getUserIdStr(MyApplication.instance));
                                    // The field still holds the sent text here because it is
                                    // cleared only below.
                                    itemData.setContent(mEtReplyLevel0.getText().toString());
                                    itemData.setAudit(1);
                                    mCommentAdapter.addData(0, itemData);
                                    if (mCommentAdapter.getItemCount() >= 0) {
                                        // Leaves the empty state, which is shown when the first
                                        // page came back with no rows.
                                        mLoadingLayout.showContent();
                                    }
                                    mEtReplyLevel0.setText("");
                                    // Scrolls to the top so the new comment is in view.
                                    mRvComment.scrollToPosition(0);
                                }

                                @Override
                                public void onSendCommentListenerError(String error) {
                                    ToastUtils.show(error);
                                }
                            });
                            return true;
                        }
                    }
                    return false;
                }
            });

            // Tapping the area above the list closes the dialog, the same as the close button.
            mVTop.setOnClickListener(v-> dismiss());
        }

        /**
         *  初始化适配器
         */
        private void initAdapter(){
            mCommentAdapter = new SelfTourCommentLevel0Adapter(mTargetId);
            mLayoutManager = new LinearLayoutManager(getContext());
            mRvComment.setLayoutManager(mLayoutManager);
            mCommentAdapter.setListener(new SelfTourCommentLevel0Adapter.OnListener() {
                @Override
                public void onCommentReply(int level0Position, int level1Position, String level0Id, String receiveId, String receiveName) {
                    // A reply button passes all ids itself; the two click callbacks below derive
                    // them from the adapter's data.
                    commentReply( level0Position, level1Position, level0Id, receiveId, receiveName);
                }

                @Override
                public void onLevel1Click(int level0Position, int level1Position) {
                    // Tapping a nested reply answers that reply's author inside the same level-0
                    // thread, with the thread's id as parent.
                    commentReply( level0Position, level1Position,
                            mCommentAdapter.getItem(level0Position).getId(),
                            mCommentAdapter.getItem(level0Position).getSlaveComments().get(level1Position).getUserId(),
                            mCommentAdapter.getItem(level0Position).getSlaveComments().get(level1Position).getSendName());
                }

                @Override
                public void onLevel0Click(int level0Position) {
                    // A level-0 tap uses -1 as the level-1 position and an empty receiver. The
                    // measuring step then takes its level-0 branch, and no receiveId is sent.
                    commentReply( level0Position, -1,
                            mCommentAdapter.getItem(level0Position).getId(),
                            "",
                            mCommentAdapter.getItem(level0Position).getSendName());
                }

                @Override
                public void onDeleteComment(String commentId, String parentId) {
                    // Deletion is only forwarded to the listener; the list is not changed here.
                    if (mListener != null){
                        mListener.onDeleteComment(commentId, parentId);
                    }
                }
            });
            mCommentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // After 500 ms it either fetches the next page or ends load-more for good.
                    // Example: with a total of 23 and 10 rows per page, the loaded count after
                    // pages 1 to 3 is 23, so the next trigger calls loadMoreEnd.
                    mRvComment.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //已经加载到的数据量 < 服务器返回该请求下的数据总条目数
                            if (loadDataTotal < serviceDataTotal) {
                                loadCommentMoreData();
                            } else { // 若加载数据达到上限就禁止加载更多
                                mCommentAdapter.loadMoreEnd();
                            }
                        }
                    }, 500);
                }
            }, mRvComment);//将adapter添加到mRecyclerView中

            mRvComment.setAdapter(mCommentAdapter);
            // While the reply input is open, a touch on the list closes it and is consumed, so
            // that touch does not also scroll or click a row.
            mRvComment.setOnTouchListener((v, event)->{
                if (mEtReplyLevel1.getVisibility() == View.VISIBLE){
                    replyLeve1VisibleShow(false);
                    return true;
                } else {
                    return false;
                }
            });

        }

        /**
         *  获取数据
         */
        private void initData() {
            // The user id is read again on every load, so a login made after the dialog was built
            // is picked up on retry.
            mUserId = UserUtil.getUserIdStr(MyApplication.instance);
            loadCommentData();
        }

        public Builder setTargetId(String targetId){
            mTargetId = targetId;
            return this;
        }

        public Builder setReceiveId(String receiveId){
            mReceiveId = receiveId;
            return this;
        }

        /**
         * Retry from the loading layout's error view starts again from page 1.
         */
        @Override
        public void onClick(View v) {
            //重试
            initData();
        }

        private void commentReply(int level0Position,
                                 int level1Position,
                                 String level0Id,
                                 String receiveId,
                                 String receiveName) {
            //判断是否有登录，没有登录则跳转登录
            if (!UserUtil.getIsLogin(MyApplication.instance)) {
                ToastUtils.show("您尚未登录，请登录后操作");
                Intent intent = new Intent(getContext(), C_LoginActivity.class);
                getContext().startActivity(intent);
                return;
            }
            // The positions are stored before the swap because replyLeve1VisibleShow(true)
            // measures from them.
            offsetLevel0Position = level0Position;
            offsetLevel1Position = level1Position;
            replyLeve1VisibleShow(true);

            mEtReplyLevel1.setHint("回复：" + receiveName);
            // A new send listener is set for each reply so that it captures this reply's receiver,
            // thread id and row position.
            mEtReplyLevel1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        if (!mEtReplyLevel1.getText().toString().trim().isEmpty()) { //为空不发表评论
                            // Passing the level-0 id as parent makes subComment send targetType 4.
                            subComment(mEtReplyLevel1.getText().toString(), receiveId, level0Id, new ISelfTourDetailListener.OnSendCommentListener() {
                                @Override
                                public void onSendCommentListenerSuccess(String result) {
                                    CommentBean.RowsBean.slaveComment itemData = new CommentBean.RowsBean.slaveComment();
                                    itemData.setId(result);
                                    itemData.setSendName(UserUtil.getNickName(MyApplication.instance));
                                    itemData.setIco(UserUtil.getUserIcon(MyApplication.instance));
                                    itemData.setCreateTime(TimeUntils.getNowMills());
                                    itemData.setUserId(UserUtil.getUserIdStr(MyApplication.instance));
                                    itemData.setRemoveUserId(UserUtil.getUserIdStr(MyApplication.instance));
                                    itemData.setContent(mEtReplyLevel1.getText().toString());
                                    itemData.setAudit(1);
                                    // The new reply is prepended to the thread's nested list, and
                                    // only that level-0 row is rebound.
                                    mCommentAdapter.getItem(level0Position).getSlaveComments().add(0, itemData);
                                    mCommentAdapter.notifyItemChanged(level0Position);
                                    // Closes the reply input, clears its text and hides the
                                    // keyboard.
                                    replyLeve1VisibleShow(false);
                                }

                                @Override
                                public void onSendCommentListenerError(String error) {
                                    ToastUtils.show(error);
                                }
                            });
                            return true;
                        }
                    }
                    return false;
                }
            });
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * 监听键盘高度，不同手机尺寸不同高度设置
         */
        private void setViewTreeObserver() {
            mLlComment.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Rect rect = new Rect();
                            mLlComment.getWindowVisibleDisplayFrame(rect);
                            // The root height is stored as screenHeight and used by
                            // getListviewOffset.
                            int r = mLlComment.getRootView().getHeight();
                            // 可见区域底部-根视图高度，键盘弹出时为负的键盘高度
                            int h = rect.bottom - r;
                            // Layout passes that leave the delta unchanged return early, so a
                            // scroll happens only when the visible bottom moves.
                            if (h == currentKeyboardH) {
                                return;
                            }
                            currentKeyboardH = h;
                            screenHeight = r;
                            // A delta under 150 px counts as the keyboard being closed. Example:
                            // root 2400 with visible bottom 2400 gives 0, so the reply input is
                            // hidden; a visible bottom of 1600 gives -800, so the list scrolls.
                            if (Math.abs(h) < 150) {
                                if (mEtReplyLevel1.getVisibility() == View.VISIBLE) {
                                    replyLeve1VisibleShow(false);
                                }
                                return;
                            }else {
                                // mLayoutManager is null until the dialog has been shown and
                                // initAdapter has run.
                                if (mLayoutManager != null) {
                                    // Posted so the scroll runs after the current layout pass,
                                    // placing the tapped level-0 row's top at the offset that
                                    // getListviewOffset computes.
                                    mEtReplyLevel1.post(new Runnable() {
                                        @Override
                                        public void run() {
                                                    mLayoutManager.scrollToPositionWithOffset(offsetLevel0Position, getListviewOffset(offsetSelectCommentItemOffset));
                                        }
                                    });
                                }

                            }
                        }
                    });
        }

        private void replyLeve1VisibleShow(boolean show) {
            if (show) {
                // The tapped row is measured before the inputs are swapped and the keyboard is
                // requested.
                measureCircleItemHighAndCommentItemOffset(offsetLevel0Position, offsetLevel1Position);
                mEtReplyLevel0.setVisibility(View.GONE);
                mEtReplyLevel1.setVisibility(View.VISIBLE);
                // The reply field needs focus before showSoftInput is called.
                mEtReplyLevel1.setFocusable(true);
                mEtReplyLevel1.setFocusableInTouchMode(true);
                mEtReplyLevel1.requestFocus();

                CommonUtil.showSoftInput(mEtReplyLevel1.getContext(), mEtReplyLevel1);

            } else {
                mEtReplyLevel0.setVisibility(View.VISIBLE);
                mEtReplyLevel1.setVisibility(View.GONE);
                // Closing the reply input discards any unsent text.
                mEtReplyLevel1.setText("");

                CommonUtil.hideSoftInput(mEtReplyLevel1.getContext(), mEtReplyLevel1);
            }
        }

        private void measureCircleItemHighAndCommentItemOffset(int level0Position, int level1Position) {
            //这里是获取屏幕上第一个可见的Item
            int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
            // The child index is the adapter position minus the first visible position. A row that
            // is off screen gives null, and the earlier offset is kept.
            View circleItem = mLayoutManager.getChildAt(level0Position - firstItemPosition);
            if (circleItem == null) {
                return;
            }
            selectCircleItemH = circleItem.getHeight();
            if (level1Position < 0) {
                //点击一级评论时，偏移固定为-20
                ExpandTextView tvTextContent = (ExpandTextView) circleItem.findViewById(R.id.item_selftourCommentLevel0_tv_content);
                if (tvTextContent != null) {
                    // The level-0 branch uses only the fixed value and sets it only when the
                    // content view is found.
                    offsetSelectCommentItemOffset = 0;
                    offsetSelectCommentItemOffset -= 20;
                }
            } else {
                RecyclerView rvCommentLevel1 = (RecyclerView) circleItem.findViewById(R.id.item_selftourCommentLevel0_rv_commentLevel1);
                if (rvCommentLevel1 == null) {
                    return;
                }
                RecyclerView.LayoutManager layoutManagerLeve1 = rvCommentLevel1.getLayoutManager();
                // findViewByPosition returns null for a nested reply that is not laid out, and
                // that also keeps the earlier offset.
                View commentItemView = layoutManagerLeve1.findViewByPosition(level1Position);
                if (commentItemView == null) {
                    return;
                }
                offsetSelectCommentItemOffset = 0;
                View targetView = commentItemView;
                // Walks up from the tapped nested row to the level-0 row, adding height minus
                // bottom for each view, and stops before the level-0 row itself. Example: a row of
                // height 60 at bottom 180 adds -120, and its nested list of height 400 at bottom
                // 500 adds -100. The total is -220, and the step below makes it -240.
                do {
                    int bottomHigh = targetView.getBottom();
                    if (targetView != null) {
                        //item 被点击的view在父类中剩余的高度
                        offsetSelectCommentItemOffset = offsetSelectCommentItemOffset + (targetView.getHeight() - bottomHigh);
                    }

                    //拿出当前view的parent
                    ViewParent parent = targetView.getParent();
                    targetView = null;
                    if (parent != null) {
                        //赋值给view，下一次循环执行
                        targetView = (View) parent;
                    }
                } while (targetView != null && targetView != circleItem);
                offsetSelectCommentItemOffset -= 20;
            }
        }

        /**
         * 滑动距离，当键盘打开点击的Item移动到输入框之上
         *
         * @param offset
         */
        private int getListviewOffset(int offset) {
            // Example: screen 2400, keyboard delta -800, close bar 100, offset -120 gives 2400 -
            // 800 - 100 - 120 = 1380.
            return screenHeight + currentKeyboardH - mFlClose.getHeight() + offset;
        }

        /**
         * 加载评论的数据(第一次)
         */
        private void loadCommentData() {
            // A first load, including a retry, restarts paging. The counters change only when page
            // 1 has rows.
            page = 1;
            OkGo.<ResponseData<CommentBean>>post(HttpConstant.NOTES_COMMENTS)
                    .params("userId", mUserId)//已登录用户的id，未登录传空
                    .params("targetId", mTargetId)//游记id
                    .params("page", page)
                    .params("rows", rows)
                    .execute(new ResponseCallback<ResponseData<CommentBean>>() {
                        @Override
                        public void onSuccess(Response<ResponseData<CommentBean>> response) {
                            //请求成功
                            if (response.body().code == 1000) {
                                CommentBean data = response.body().result;

                                // An empty first page and any other code both show the empty
                                // state; only a failed request shows the error view.
                                if (data.getRows().size() > 0) {
                                    mLoadingLayout.showContent();
                                    serviceDataTotal = data.getTotal();
                                    loadDataTotal = data.getRows().size();
                                    //适配器加载数据
                                    mCommentAdapter.setNewData(data.getRows());
                                } else {
                                    mLoadingLayout.setEmptyText(getContext().getResources().getString(R.string.loading_empty_lead));
                                    mLoadingLayout.showEmpty();
                                }
                            } else {//code！=1000 也就是数据请求失败
                                mLoadingLayout.setEmptyText(getContext().getResources().getString(R.string.loading_empty_lead));
                                mLoadingLayout.showEmpty();
                            }
                        }

                        @Override
                        public void onError(Response<ResponseData<CommentBean>> response) {
                            super.onError(response);
                            //显示加载错误的提示页面
                            mLoadingLayout.showError();
                        }
                    });
        }

        /**
         * 加载评论的数据(加载更多)
         */
        private void loadCommentMoreData() {
            // The page is raised before the request and rolled back when the request fails, so a
            // failed page is fetched again on the next load.
            page++;
            // requestedPage lets a failure roll page back only if no later request has changed
            // page since this one was sent.
            final int requestedPage = page;
            OkGo.<ResponseData<CommentBean>>post(HttpConstant.NOTES_COMMENTS)
                    .params("userId", mUserId)//已登录用户的id，未登录传空
                    .params("targetId", mTargetId)//游记id
                    .params("page", page)
                    .params("rows", rows)
                    .execute(new ResponseCallback<ResponseData<CommentBean>>() {
                        @Override
                        public void onSuccess(Response<ResponseData<CommentBean>> response) {
                            //请求成功
                            if (response.body().code == 1000) {
                                CommentBean data = response.body().result;

                                if (data.getRows().size() > 0) {
                                    // loadMoreComplete runs on every outcome so that the adapter
                                    // can trigger load-more again; an empty page leaves
                                    // loadDataTotal unchanged.
                                    mCommentAdapter.loadMoreComplete();
                                    loadDataTotal += data.getRows().size();
                                    //适配器加载数据
                                    mCommentAdapter.addData(data.getRows());
                                } else {
                                    mCommentAdapter.loadMoreComplete();
                                }
                            } else {//code！=1000 也就是数据请求失败
                                if (page == requestedPage) {
                                    page--;
                                }
                                mCommentAdapter.loadMoreComplete();
                            }
                        }

                        @Override
                        public void onError(Response<ResponseData<CommentBean>> response) {
                            super.onError(response);
                            if (page == requestedPage) {
                                page--;
                            }
                            mCommentAdapter.loadMoreComplete();
                        }
                    });
        }

        /**
         * 发表评论
         *
         * @param txt 评论编辑框的文本内容
         */
        public void subComment(String txt, String receiveId, String parentId, ISelfTourDetailListener.OnSendCommentListener onSendCommentListener) {

            PostRequest request = (PostRequest) OkGo.post(HttpConstant.ADDCOMMENT);
            request.params("userId", UserUtil.getUserIdStr(MyApplication.instance));//用户在未登录下，传空
            request.params("targetId", mTargetId);//游记id
            // receiveId is sent only when it is non-empty, so a reply to a level-0 comment goes
            // out without a receiver.
            if (receiveId != null && !receiveId.isEmpty()) { //对某个用户评论时需要
                request.params("receiveId", receiveId);//回复接收人id
            }
            if (parentId != null && !parentId.isEmpty()) {//对某用户的评论进行评论时需要传递
                request.params("parentId", parentId);
                request.params("targetType", 4);//评论的类型 :3.游记 4.评论

            } else {
                request.params("targetType", 3);//评论的类型 :3.游记 4.评论
            }
            request.params("content", txt);

            // Exactly one listener method runs per request: success with the server result on code
            // 1000, otherwise error with the server message or the exception message.
            request.execute(new ResponseCallback<ResponseStringData>() {
                @Override
                public void onSuccess(Response<ResponseStringData> response) {
                    //请求成功
                    if (response.body().code == 1000) {
                        onSendCommentListener.onSendCommentListenerSuccess(response.body().result);
                    } else {  //code！=1000 也就是数据请求失败
                        onSendCommentListener.onSendCommentListenerError(response.body().message);
                    }
                }

                @Override
                public void onError(Response<ResponseStringData> response) {
                    super.onError(response);
                    onSendCommentListener.onSendCommentListenerError(response.getException().getMessage());
                }
            });
        }
    }
}
