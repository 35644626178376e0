/*
 * Fetches a self-tour's detail, fetches a short run of its comments and posts new comments through
 * three independent OkGo POSTs. Each callback treats body code 1000 as success and hands the
 * result to the listener; otherwise it passes the server's message, or on transport failure the
 * exception's message, to the matching error method. Nothing is kept between calls, so they can
 * run in any order and repeat freely.
 */
package com.evvinia.tourist.model.selftour;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.bean.CommentBean;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseStringData;
import com.evvinia.tourist.bean.selftour.SelfTourDetailBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.selftour.ISelfTourDetailListener;

public class SelfTourDetailModelImpl implements ISelfTourDetailModel {

    @Override
    public void loadDetailData(String userId, String id,
                               final ISelfTourDetailListener.OnLoadSfDetailListener listener) {
        // Both the tour id and the viewing user's id travel in the same request; the body's result
        // bean goes to the listener unchanged.
        OkGo.<ResponseData<SelfTourDetailBean>>post(HttpConstant.SELFTOUR_GROUP_DETAIL)
                .params("id", id)
                .params("userId", userId)
                .execute(new ResponseCallback<ResponseData<SelfTourDetailBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<SelfTourDetailBean>> response) {
                        ResponseData<SelfTourDetailBean> body = response.body();
                        if (body.code == 1000) {
                            listener.onLoadSfDetailSuccess(body.result);
                        } else {
                            listener.onLoadSfDetailError(body.message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<SelfTourDetailBean>> response) {
                        super.onError(response);
                        // Transport or parsing failures end here after the base callback's
                        // handling, with the exception's message as the error text.
                        listener.onLoadSfDetailError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void loadCommentData(String userId, String targetId,
                                final ISelfTourDetailListener.OnLoadCommentListener listener) {
        OkGo.<ResponseData<CommentBean>>post(HttpConstant.NOTES_COMMENTS)
                .params("userId", userId)
                .params("targetId", targetId)
                .params("page", 1)
                .params("rows", 2)
                .execute(new ResponseCallback<ResponseData<CommentBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<CommentBean>> response) {
                        ResponseData<CommentBean> body = response.body();
                        if (body.code == 1000) {
                            listener.onLoadCommentSuccess(body.result);
                        } else {
                            listener.onLoadCommentError(body.message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<CommentBean>> response) {
                        super.onError(response);
                        listener.onLoadCommentError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void subComment(String userId, String targetId, String receiver, String parentId, String content,
                           final ISelfTourDetailListener.OnSendCommentListener listener) {
        // The request is built in separate steps instead of one chain because which fields are
        // sent depends on the arguments.
        PostRequest sendCommentRequest = OkGo.<ResponseStringData>post(HttpConstant.ADDCOMMENT);
        sendCommentRequest.params("userId", userId);
        sendCommentRequest.params("targetId", targetId);
        // For a null or empty receiver, receiveId is left out entirely rather than sent blank.
        if (receiver != null && !receiver.isEmpty()) {
            sendCommentRequest.params("receiveId", receiver);
        }
        // A non-empty parentId marks a reply and is sent with targetType 4; with parentId null or
        // "", no parentId goes out and targetType is 3.
        if (parentId != null && !parentId.isEmpty()) {
            sendCommentRequest.params("parentId", parentId);
            sendCommentRequest.params("targetType",4);
        } else {
            sendCommentRequest.params("targetType",3);
        }
        // Content is sent as given, with no check for null or empty text.
        sendCommentRequest.params("content", content);
        sendCommentRequest.execute(new ResponseCallback<ResponseStringData>() {
            @Override
            public void onSuccess(Response<ResponseStringData> response) {
                // On code 1000 the body's string result is passed on as the success value; any
                // other code sends the server's message to the error method.
                if (response.body().code == 1000) {
                    listener.onSendCommentListenerSuccess(response.body().result);
                } else {
                    listener.onSendCommentListenerError(response.body().message);
                }
            }

            @Override
            public void onError(Response<ResponseStringData> response) {
                super.onError(response);
                listener.onSendCommentListenerError(response.getException().getMessage());
            }
        });
    }

}
