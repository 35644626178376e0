/*
 * Serves the self-tour detail screen: it loads the tour's detail and its comments for the tour id
 * held by the view, and posts a comment. All three requests carry the current user id. Detail and
 * comment results go to the view, while a posted comment's result goes to a listener supplied by
 * the caller. Every callback does nothing if the view has been detached.
 */
package com.evvinia.tourist.presenter.selftour;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.CommentBean;
import com.evvinia.tourist.bean.selftour.SelfTourDetailBean;
import com.evvinia.tourist.listener.selftour.ISelfTourDetailListener;
import com.evvinia.tourist.model.selftour.ISelfTourDetailModel;
import com.evvinia.tourist.model.selftour.SelfTourDetailModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.selftour.ISelfTourDetailView;

public class SelfTourDetailPresenter extends BasePresenter<ISelfTourDetailView> {

    private ISelfTourDetailView mISelfTourDetailView;
    private ISelfTourDetailModel mISelfTourDetailModel;

    public SelfTourDetailPresenter(ISelfTourDetailView iSelfTourDetailView) {
        mISelfTourDetailView = iSelfTourDetailView;
        mISelfTourDetailModel = new SelfTourDetailModelImpl();
    }

    /**
     * Shows the loading dialog for the detail request, and both callbacks hide it.
     */
    public void loadDetailData() {
        getView().showProgress(getView().getLoadingDialog());
        mISelfTourDetailModel.loadDetailData(UserUtil.getUserIdStr(MyApplication.instance), getView().getSfId(), new ISelfTourDetailListener.OnLoadSfDetailListener() {
            @Override
            public void onLoadSfDetailSuccess(SelfTourDetailBean selfTourDetailBean) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().loadDetailDataSuccess(selfTourDetailBean);
                }
            }

            @Override
            public void onLoadSfDetailError(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().loadDetailDataError(error);
                }
            }
        });
    }

    /**
     * No loading dialog is shown for comments, and neither callback calls hideProgress.
     */
    public void loadCommentData() {
        mISelfTourDetailModel.loadCommentData(UserUtil.getUserIdStr(MyApplication.instance), getView().getSfId(), new ISelfTourDetailListener.OnLoadCommentListener() {
            @Override
            public void onLoadCommentSuccess(CommentBean commentBean) {
                if (isViewAttached()) {
                    getView().loadCommentDataSuccess(commentBean);
                }
            }

            @Override
            public void onLoadCommentError(String error) {
                if (isViewAttached()) {
                    getView().loadCommentDataError(error);
                }
            }
        });
    }

    /**
     * The arguments are reordered for the model: content comes second here but last in the model
     * call, after parentId and toUserId, and the current user id is put first. For example,
     * subComment("7", "hi", "3", "9", l) calls the model with (userId, "7", "3", "9", "hi").
     */
    public void subComment(String id, String content, String parentId, String toUserId, final ISelfTourDetailListener.OnSendCommentListener onSendCommentListener) {
        getView().showProgress(getView().getLoadingDialog());
        mISelfTourDetailModel.subComment(UserUtil.getUserIdStr(MyApplication.instance), id, parentId, toUserId, content, new ISelfTourDetailListener.OnSendCommentListener() {
            @Override
            public void onSendCommentListenerSuccess(String msg) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    // The dialog is hidden before the caller's listener is told. If the view is
                    // detached, the listener is not told at all.
                    onSendCommentListener.onSendCommentListenerSuccess(msg);
                }
            }

            @Override
            public void onSendCommentListenerError(String error) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    onSendCommentListener.onSendCommentListenerError(error);
                }
            }
        });

    }
}
