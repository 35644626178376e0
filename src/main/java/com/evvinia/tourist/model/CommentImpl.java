/*
 * Sends the comment, like, collect, click, report and block requests as OkGo POSTs and passes each
 * outcome to the listener the caller hands in. Most calls fill a LinkedHashMap with the same
 * fields they send as form params, sign the string built from that map with RSASignature,
 * Base64-encode the result and put it in a "sign" header. The overload deleteMyComment(String,
 * ...), saveAndUpdateApplaud, releaseComment and pullBlackUser send no such header. Results arrive
 * later in a ResponseCallback: some calls require body code 1000 before they report success, while
 * others report any parsed body as success. getComment and getMore turn server rows into
 * CommentAllBean lists through toCommentsVo. The five methods that take only an
 * IDataRequestListener send nothing and go through requestServer instead.
 */
package com.evvinia.tourist.model;

import android.os.AsyncTask;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.bean.CommentAllBean;
import com.evvinia.tourist.bean.CommentBean;
import com.evvinia.tourist.bean.CommentItemBean;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.SaveCommentData;
import com.evvinia.tourist.bean.UserBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ICommentListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;
import com.evvinia.tourist.untils.TimeUntils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Modle层
 */
public class CommentImpl implements ICommentModel {

    /**
     * This and the next four listener-only methods send no request; each calls requestServer, so
     * the listener's loadSuccess runs later on the main thread with a null argument.
     */
    @Override
    public void deleteMyComment(ICommentListener.IDataRequestListener listener) {
        requestServer(listener);
    }

    @Override
    public void addFavort(ICommentListener.IDataRequestListener listener) {
        requestServer(listener);
    }

    @Override
    public void deleteFavort(ICommentListener.IDataRequestListener listener) {
        requestServer(listener);
    }

    @Override
    public void addComment(ICommentListener.IDataRequestListener listener) {
        requestServer(listener);
    }

    @Override
    public void deleteComment(ICommentListener.IDataRequestListener listener) {
        requestServer(listener);
    }

    /**
     * Fetches one page of comments on targetId and reports the converted rows together with the
     * collected flag, applauded flag and total from the same result. teacherUid must not be null.
     * An empty string leaves the id field out of both the signed map and the params, and any other
     * value adds it to both, so the signature is always computed over the fields that are actually
     * sent.
     */
    @Override
    public void getComment(String uid, String targetId, String teacherUid, int page, int rows,
                           final ICommentListener.GetCommentData getCommentDataListener) {
        final LinkedHashMap<String, Object> jsonObjectS = new LinkedHashMap<>();
        jsonObjectS.put("userId", uid);
        jsonObjectS.put("targetId", targetId);
        jsonObjectS.put("page", page);
        jsonObjectS.put("rows", rows);
        if (!teacherUid.isEmpty()) {
            jsonObjectS.put("id", teacherUid);
        }
        // OkGo.post without a type argument gives a raw request, so each params call returns the
        // base request type and has to be cast back to PostRequest to keep chaining. The sign
        // header is computed from jsonObjectS here, which is why the map must be complete before
        // this line, including the optional id.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(HttpConstant.NOTES_COMMENTS)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(jsonObjectS).getBytes()))))
                .params("userId", uid))
                .params("targetId", targetId))
                .params("page", page))
                .params("rows", rows);
        // The optional id goes in after the four chained params, matching its place as the last
        // entry in jsonObjectS.
        if (!teacherUid.isEmpty()) {
            request.params("id", teacherUid);
        }
        request.execute(new ResponseCallback<ResponseData<CommentBean>>() {
            @Override
            public void onSuccess(Response<ResponseData<CommentBean>> response) {
                // Success is reported for any parsed body without checking its code; a null rows
                // list reaches the listener as an empty list through toCommentsVo.
                getCommentDataListener.onGetCommentDataSuccess(toCommentsVo(response.body().result.getRows()), response.body().result.isCollected(), response.body().result.isApplauded(), response.body().result.getTotal());
            }

            @Override
            public void onError(Response<ResponseData<CommentBean>> response) {
                super.onError(response);
                // The listener receives the exception's message, which can be null because
                // Throwable.getMessage may return null.
                getCommentDataListener.onGetCommentDataFaild(response.getException().getMessage());
            }
        });
    }

    //获取更多评论
    @Override
    public void getMore(String uid, String targetId, int page, int rows, final ICommentListener.GetMoreCommentData getMoreCommentData) {
        // Makes the same signed request as getComment but never includes the optional id. Only the
        // converted rows are passed on; the flags and the total from the result are dropped.
        final LinkedHashMap<String, Object> jsonObjectS = new LinkedHashMap<>();
        jsonObjectS.put("userId", uid);
        jsonObjectS.put("targetId", targetId);
        jsonObjectS.put("page", page);
        jsonObjectS.put("rows", rows);
        // The type argument keeps the chain typed as PostRequest, so none of the casts that
        // getComment needs are required here.
        OkGo.<ResponseData<CommentBean>>post(HttpConstant.NOTES_COMMENTS)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(jsonObjectS).getBytes())))
                .params("userId", uid)
                .params("targetId", targetId)
                .params("page", page)
                .params("rows", rows)
                .execute(new ResponseCallback<ResponseData<CommentBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<CommentBean>> response) {
                        getMoreCommentData.onGetMoreCommentDataSuccess(toCommentsVo(response.body().result.getRows()));
                    }

                    @Override
                    public void onError(Response<ResponseData<CommentBean>> response) {
                        super.onError(response);
                        getMoreCommentData.onGetMoreCommentDataFaild(response.getException().getMessage());
                    }
                });
    }

    //新增点赞数据
    @Override
    public void saveAndUpdateApplaud(String userId, String receiveId, String id, int targetType, int applaudType,
                                     final ICommentListener.SaveAndUpdateApplaud saveAndUpdateApplaudListener) {
        // Posts a like or unlike on a comment without a sign header. The id parameter is sent as
        // targetId and applaudType as likeType, and receiveId is added after the chain without any
        // condition.
        PostRequest postRequest = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(HttpConstant.SAVEANDUPDATEAPPLAUD)
                .params("userId", userId))
                .params("targetId", id))
                .params("targetType", targetType))
                .params("likeType", applaudType);
        postRequest.params("receiveId", receiveId);
        postRequest.execute(new ResponseCallback<ResponseData>() {
            @Override
            public void onSuccess(Response<ResponseData> response) {
                // A parsed body counts as a failure unless its code is 1000. In both cases the
                // listener receives the server's message.
                if (response.body().code != 1000) {
                    saveAndUpdateApplaudListener.onSaveAndUpdateApplaudFaild(response.body().message);
                    return;
                }
                saveAndUpdateApplaudListener.onSaveAndUpdateApplaudSuccess(response.body().message);
            }

            @Override
            public void onError(Response<ResponseData> response) {
                super.onError(response);
                saveAndUpdateApplaudListener.onSaveAndUpdateApplaudFaild(response.getException().getMessage());
            }
        });
    }

    //帖子收藏
    @Override
    public void saveAndUpdateNoteCollect(String uid, String targetId, int targetType, int collectType,
                                         final ICommentListener.SaveAndUpdateCollect saveAndUpdateCollectListener) {
        // Signed in the same way as getComment; the map order userId, targetId, targetType,
        // collectType follows the params order. Any parsed body is reported as success with its
        // message, without checking the code.
        LinkedHashMap<String, Object> jsonObjectS = new LinkedHashMap<>();
        jsonObjectS.put("userId", uid);
        jsonObjectS.put("targetId", targetId);
        jsonObjectS.put("targetType", targetType);
        jsonObjectS.put("collectType", collectType);
        OkGo.<ResponseData>post(HttpConstant.SAVEANDUPDATECOLLED)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(jsonObjectS).getBytes())))
                .params("userId", uid)
                .params("targetId", targetId)
                .params("targetType", targetType)
                .params("collectType", collectType)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        saveAndUpdateCollectListener.onSaveAndUpdateCollectSuccess(response.body().message);

                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        saveAndUpdateCollectListener.onSaveAndUpdateCollectFaild(response.getException().getMessage());

                    }
                });
    }

    //帖子点赞
    @Override
    public void saveAndUpdateNoteApplaud(String uid, String targetId, int targetType, int applaudType
            , final ICommentListener.SaveAndUpdateNoteApplaud saveAndUpdateNoteApplaud) {
        // Signed counterpart of saveAndUpdateApplaud with no receiveId. applaudType goes out as
        // likeType in both the map and the params, and any parsed body is reported as success.
        LinkedHashMap<String, Object> jsonObjectS = new LinkedHashMap<>();
        jsonObjectS.put("userId", uid);
        jsonObjectS.put("targetId", targetId);
        jsonObjectS.put("targetType", targetType);
        jsonObjectS.put("likeType", applaudType);
        OkGo.<ResponseData>post(HttpConstant.SAVEANDUPDATEAPPLAUD)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(jsonObjectS).getBytes())))
                .params("userId", uid)
                .params("targetId", targetId)
                .params("targetType", targetType)
                .params("likeType", applaudType)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        saveAndUpdateNoteApplaud.onSaveAndUpdateNoteApplaudSuccess(response.body().message);
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        saveAndUpdateNoteApplaud.onSaveAndUpdateNoteApplaudError(response.getException().getMessage());

                    }
                });
    }

    //新增帖子点击
    @Override
    public void addClicks(String uid, String id, final ICommentListener.AddClicks clicks) {
        // Records a click on a target. Both callbacks have empty bodies, so the clicks listener is
        // never called, whatever the outcome.
        LinkedHashMap<String, Object> jsonObjectS = new LinkedHashMap<>();
        jsonObjectS.put("userId", uid);
        jsonObjectS.put("targetId", id);
        OkGo.<ResponseData>post(HttpConstant.ADDCLICKS)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(jsonObjectS).getBytes())))
                .params("userId", uid)
                .params("targetId", id)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Posts a reply, sending commentId as parentId and type as targetType. replyUid is optional:
     * when it is null, receiveId is left out of both the map and the params.
     */
    @Override
    public void saveComment(String uid, String id, String commentId, String replyUid, int type, String content,
                            final ICommentListener.SaveComment saveCommentListener) {
        LinkedHashMap<String, Object> jsonObjectS = new LinkedHashMap<>();
        jsonObjectS.put("userId", uid);
        jsonObjectS.put("targetId", id);
        jsonObjectS.put("targetType", type);
        jsonObjectS.put("parentId", commentId);
        jsonObjectS.put("content", content);
        if (replyUid != null) {
            jsonObjectS.put("receiveId", replyUid);
        }
        // The sign covers the fields in the order they are sent, so the map follows the params.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(HttpConstant.ADDCOMMENT)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(jsonObjectS).getBytes()))))
                .params("userId", uid))
                .params("targetId", id))
                .params("targetType", type))
                .params("parentId", commentId))
                .params("content", content);
        if (replyUid != null) {
            request.params("receiveId", replyUid);
        }
        request.execute(new ResponseCallback<SaveCommentData>() {
            @Override
            public void onSuccess(Response<SaveCommentData> response) {
                // The message and result come straight from SaveCommentData, with no code check.
                saveCommentListener.onSaveCommentSuccess(response.body().getMessage(), response.body().getResult());
            }

            @Override
            public void onError(Response<SaveCommentData> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void deleteMyComment(String id, String targetId, final ICommentListener.DeleteComment deleteComment) {
        // Deletes a comment without a sign header, with targetType fixed at 0. Any parsed body is
        // reported as success with its message.
        OkGo.<ResponseData>post(HttpConstant.DELETECOMMENT)
                .params("id", id)
                .params("targetId", targetId)
                .params("targetType", 0)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        deleteComment.onDeleteCommentSuccess(response.body().message);
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                    }
                });
    }

    //删除comment
    @Override
    public void deleteComment(final int position, String id, String targetId, final int targetType, final ICommentListener.DeleteCommentItem deleteCommentListener) {
        // Signed delete in which the caller chooses targetType, unlike the fixed 0 in
        // deleteMyComment. The map order id, targetId, targetType follows the params order.
        LinkedHashMap<String, Object> jsonObjectS = new LinkedHashMap<>();
        jsonObjectS.put("id", id);
        jsonObjectS.put("targetId", targetId);
        jsonObjectS.put("targetType", targetType);

        OkGo.<ResponseData>post(HttpConstant.DELETECOMMENT)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(jsonObjectS).getBytes())))
                .params("id", id)
                .params("targetId", targetId)
                .params("targetType", targetType)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        deleteCommentListener.onDeleteCommentItemSuccess(response.body().message);
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                    }
                });
    }

    //发表帖子评论
    @Override
    public void releaseComment(String uid, String id, int type, String content,
                               final ICommentListener.ReleaseNoteComment releaseNoteComment) {
        // Posts a top-level comment to the same endpoint as saveComment, but with no parentId, no
        // receiveId and no sign header.
        OkGo.<SaveCommentData>post(HttpConstant.ADDCOMMENT)
                .params("userId", uid)
                .params("targetId", id)
                .params("targetType", type)
                .params("content", content)
                .execute(new ResponseCallback<SaveCommentData>() {
                    @Override
                    public void onSuccess(Response<SaveCommentData> response) {
                        // Any code other than 1000 goes to the failure callback with the server's
                        // message, so onReleaseNoteCommentSuccess only ever sees accepted
                        // comments.
                        if (response.body().getCode() != 1000) {
                            releaseNoteComment.onReleaseNoteCommentFaild(response.body().getMessage());
                            return;
                        }
                        releaseNoteComment.onReleaseNoteCommentSuccess(response.body().getMessage(), response.body().getResult());
                    }

                    @Override
                    public void onError(Response<SaveCommentData> response) {
                        super.onError(response);
                        releaseNoteComment.onReleaseNoteCommentFaild(response.getException().getMessage());
                    }
                });
    }
    //  添加举报记录

    /**
     * @param uid 用户Uid
     */
    @Override
    public void saveReportRecord(String uid, String id, String coverContent, String coverUid,
                                 final ICommentListener.OnSaveReportRecord onSaveReportRecord) {
        // The report type is fixed at 1 in both the map and the params. The map order type,
        // targetId, coverUid, coverContent, userId follows the params order, so the signed string
        // matches the fields that are sent.
        LinkedHashMap<String, Object> jsonObjectS = new LinkedHashMap<>();
        jsonObjectS.put("type", 1);
        jsonObjectS.put("targetId", id);
        jsonObjectS.put("coverUid", coverUid);
        jsonObjectS.put("coverContent", coverContent);
        jsonObjectS.put("userId", uid);
        OkGo.<ResponseData>post(HttpConstant.ReportRecord)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(jsonObjectS).getBytes())))
                .params("type", 1)
                .params("targetId", id)
                .params("coverUid", coverUid)
                .params("coverContent", coverContent)
                .params("userId", uid)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        if (response.body().code != 1000) {
                            onSaveReportRecord.onSaveReportRecordError(response.body().message);
                            return;
                        }
                        onSaveReportRecord.onSaveReportRecordSuccess(response.body().message);
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        onSaveReportRecord.onSaveReportRecordError(response.getException().getMessage());
                    }
                });
    }

    //添加拉入黑名单

    /**
     * @param uid   用户uid
     */
    @Override
    public void pullBlackUser(String uid, String id, final ICommentListener.OnPullBlackUser onPullBlackUser) {
        // Sends id as shieldUid for user uid, with type fixed at 1 and no sign header. Code 1000
        // decides success, and a network error passes on the exception message.
        OkGo.<ResponseData>post(HttpConstant.PULLBLACK)
                .params("userId", uid)
                .params("type", 1)
                .params("shieldUid", id)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        if (response.body().code != 1000) {
                            onPullBlackUser.onPullBlackUserError(response.body().message);
                            return;
                        }
                        onPullBlackUser.onPullBlackUserSuccess(response.body().message);
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        onPullBlackUser.onPullBlackUserError(response.getException().getMessage());
                    }
                });

    }


    /**
     * 使用AsyncTask模拟异步操作
     */
    private void requestServer(final ICommentListener.IDataRequestListener listener) {
        // Nothing is done off the main thread: doInBackground returns null, and AsyncTask runs
        // onPostExecute on the main thread, so loadSuccess always receives null after execute.
        new AsyncTask<Object, Integer, Object>() {
            @Override
            protected Object doInBackground(Object... objects) {
                return null;
            }

            @Override
            protected void onPostExecute(Object response) {
                listener.loadSuccess(response);
            }
        }.execute();

    }


    /**
     * Maps server rows to view beans. Each row becomes one CommentAllBean whose comments list
     * holds that row's replies in their original order. A null input logs a line and returns an
     * empty list. getSlaveComments, however, is iterated without a null check, so it must return a
     * list. Example: one row with two replies, where the second reply has audit 0, gives one
     * CommentAllBean holding two CommentItemBeans, the second showing the masked text.
     */
    private List<CommentAllBean> toCommentsVo(List<CommentBean.RowsBean> commentBean) {
        if (commentBean == null) {
            Log.i("CommentImpl-tip", "commentBean 为空");
            return new ArrayList<>();
        }
        List<CommentAllBean> comments = new ArrayList<>();
        for (CommentBean.RowsBean bean : commentBean) {
            CommentAllBean commentAllBean = new CommentAllBean();
            // Author of the top-level comment; each reply below gets its own UserBean built from
            // the same four getters.
            UserBean userBean = new UserBean(bean.getUserId(), bean.getSendName(), bean.getIco(), bean.getRemoveUserId());

            List<CommentItemBean> commentItemBeans = new ArrayList<>();
            CommentItemBean commentItemBean;
            UserBean user;
            //如果有评论回复的
            for (CommentBean.RowsBean.slaveComment bean1 : bean.getSlaveComments()) {
                commentItemBean = new CommentItemBean();
                user = new UserBean(bean1.getUserId(), bean1.getSendName(), bean1.getIco(), bean1.getRemoveUserId());
                // The replied-to user is built from only its id and name, with an empty string as
                // its icon.
                UserBean toReplyUser = new UserBean(bean1.getReceiveId(), bean1.getReceiveName(), "");
                //SlaveComment id
                commentItemBean.setId(bean1.getId());
                //SlaveComment content
                commentItemBean.setContent(bean1.getContent());
                //SlaveComment user
                commentItemBean.setUser(user);
                //SlaveComment touser
                commentItemBean.setToReplyUser(toReplyUser);
                //SlaveComment 创建时间
                commentItemBean.setCreateTime(TimeUntils.getFriendlyTimeSpanByNow(bean1.getCreateTime()));
                // The like state and like count are copied unchanged for each reply.
                commentItemBean.setApplaudType(bean1.isApplaudType());
                commentItemBean.setApplaudNum(bean1.getApplaudNum());

                // For audit 0, the content set above is replaced with a fixed masked text, so this
                // step must come after setContent. The reply still stays in the list.
                if (bean1.getAudit() == 0) {
                    commentItemBean.setContent("该内容已被屏蔽");
                }
                commentItemBeans.add(commentItemBean);
            }
            commentAllBean.setUser(userBean);
            commentAllBean.setId(bean.getId());
            commentAllBean.setContent(bean.getContent());
            // The raw creation time is turned into relative text by TimeUntils, the same way as
            // for replies.
            commentAllBean.setCreateTime(TimeUntils.getFriendlyTimeSpanByNow(bean.getCreateTime()));
            commentAllBean.setApplauded(bean.isApplaudType());
            commentAllBean.setApplaudNum(bean.getApplaudNum());
            commentAllBean.setComments(commentItemBeans);

            // A masked top-level comment keeps its author, like data and all of its replies; only
            // its own text is replaced.
            if (bean.getAudit() == 0) {
                commentAllBean.setContent("该内容已被屏蔽");
            }
            comments.add(commentAllBean);

        }

        return comments;
    }
}
