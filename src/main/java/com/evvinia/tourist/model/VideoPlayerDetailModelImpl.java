/*
 * Loads a video's detail, switches its like and collect state, and records a share, each through
 * an unsigned asynchronous OkGo POST. The like and collect calls take the item's current state and
 * send the opposite action, so the caller passes the state before the tap. Both send targetType 0
 * with the scenery id. Detail, like and collect report to listeners, treating only code 1000 as
 * success. shareStatistics reports nothing.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.CollectBean;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.HomePageVideoListener;
import com.evvinia.tourist.listener.IVideoPlayerDetailListener;

public class VideoPlayerDetailModelImpl implements IVideoPlayerDetailModel {
    @Override
    public void getVideoDetail(String userId, String id, final IVideoPlayerDetailListener.OnGetVideoDetailListener onGetVideoDetailListener) {
        // The detail is fetched from the travel-notes detail endpoint using the item id and the
        // viewer's id, and is read into a CollectBean.
        OkGo.<ResponseData<CollectBean>>post(HttpConstant.TRAVEL_NOTES_DETAILS)
                .params("id", id)
                .params("userId", userId)
                .execute(new ResponseCallback<ResponseData<CollectBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<CollectBean>> response) {
                        if (response.body().code != 1000) {
                            onGetVideoDetailListener.onGetVideoDetailError(response.body().message);
                            return;
                        }
                        // With code 1000 the result is passed on as it is, without a null check.
                        onGetVideoDetailListener.onGetVideoDetailSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<CollectBean>> response) {
                        super.onError(response);
                        onGetVideoDetailListener.onGetVideoDetailError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void addLike(String userId, String targetId, String sceneryId, boolean isLiked, final HomePageVideoListener.OnAddLikeListener
            onAddLikeListener) {
        OkGo.<ResponseData>post(HttpConstant.SAVEANDUPDATEAPPLAUD)
                .params("userId", userId)
                .params("targetId", targetId)
                .params("targetType", 0)
                .params("likeType", isLiked ? 0 : 1)                         //0取消点赞 1为点赞
                .params("sceneryId", sceneryId)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        if (response.body().code != 1000) {
                            onAddLikeListener.addLikeError(response.body().message);
                            return;
                        }
                        onAddLikeListener.addLikeSuccess(response.body().message);
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        onAddLikeListener.addLikeError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void addCollect(String userId, String targetId, String sceneryId, boolean isCollected, final HomePageVideoListener
            .OnAddCollectListener onAddCollectListener) {
        OkGo.<ResponseData>post(HttpConstant.SAVEANDUPDATECOLLED)
                .params("userId", userId)
                .params("targetId", targetId)
                .params("collectType", isCollected ? 0 : 1)                 //0取消收藏 1为收藏
                .params("targetType", 0)
                .params("sceneryId", sceneryId)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        if (response.body().code != 1000) {
                            onAddCollectListener.onAddCollectError(response.body().message);
                            return;
                        }
                        onAddCollectListener.onAddCollectSuccess(response.body().message);
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        onAddCollectListener.onAddCollectError(response.getException().getMessage());
                    }
                });
    }

    /**
     * Fire-and-forget: there is no listener, and the success body is empty. Failures reach only
     * ResponseCallback's own onError.
     */
    @Override
    public void shareStatistics(String appUserId, String id) {
        OkGo.<ResponseData>post(HttpConstant.SAVE_USER_FORWARD)
                .params("appUserId", appUserId)
                .params("id", id)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {

                    }

                });
    }
}
