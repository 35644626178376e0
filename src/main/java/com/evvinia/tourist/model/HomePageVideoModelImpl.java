/*
 * Sends the home video feed's network calls as OkGo POST requests: loading a page of travel notes,
 * setting a like or a collect, recording a share, fetching the commodity tied to a video, and
 * checking the app version. Each method builds its form parameters, calls execute and returns at
 * once. Results arrive later in a ResponseCallback subclass, which passes them to the listener
 * given, where there is one. Like, collect and commodity calls treat body code 1000 as success and
 * any other code as an error carrying the server message. The class has no fields, so the calls
 * share no state and can run in any order.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.bean.CollectListBean;
import com.evvinia.tourist.bean.CommodityPushInfoBean;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.VersionData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.HomePageVideoListener;
import com.evvinia.tourist.listener.IHomePageListener;

public class HomePageVideoModelImpl implements IHomePageVideoModel {
    @Override
    public void getVideoData(int page, int row, String userId, final HomePageVideoListener.OnGetVideoPlayer onGetVideoPlayer) {
        // The page and row arguments go out as the page and rows parameters, and searchType is
        // fixed at 1 for every feed request.
        PostRequest<ResponseData<CollectListBean>> postRequest = OkGo.<ResponseData<CollectListBean>>post(HttpConstant.TRAVEL_NOTES)
                .params("page", page)
                .params("rows", row)
                .params("searchType", 1);
        // userId is optional. Null or empty leaves the parameter out, so that request carries only
        // page, rows and searchType.
        if (userId != null && !userId.isEmpty()) {
            postRequest.params("userId", userId);
        }
        postRequest
                .execute(new ResponseCallback<ResponseData<CollectListBean>>() {


                    @Override
                    public void onSuccess(Response<ResponseData<CollectListBean>> data) {
                        // The body's result is passed on without checking its code field, unlike
                        // addLike and addCollect. A body whose result is null hands null to the
                        // listener.
                        CollectListBean s = data.body().result;
                        onGetVideoPlayer.onGetVideoPlayerSuccess(s);
                    }

                    @Override
                    public void onError(Response<ResponseData<CollectListBean>> response) {
                        // The base onError runs before the listener is told, and the listener gets
                        // only the exception's message text.
                        super.onError(response);
                        onGetVideoPlayer.onGetVideoPlayerError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void addLike(String userId, String targetId, String noteId, boolean isLiked, final HomePageVideoListener.OnAddLikeListener onAddLikeListener) {
        // isLiked true sends likeType 0 and false sends 1. targetType is fixed at 0, and noteId
        // goes out as sceneryId.
        OkGo.<ResponseData>post(HttpConstant.SAVEANDUPDATEAPPLAUD)
                .params("userId", userId)
                .params("targetId", targetId)
                .params("targetType", 0)
                .params("likeType", isLiked ? 0 : 1)
                .params("sceneryId", noteId)
                .execute(new ResponseCallback<ResponseData>() {

                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        // A completed HTTP exchange can still fail here, because only body code
                        // 1000 counts as success. Both branches hand the server's message text to
                        // the listener.
                        if (response.body().code != 1000) {
                            onAddLikeListener.addLikeError(response.body().message);
                        } else {
                            onAddLikeListener.addLikeSuccess(response.body().message);
                        }

                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        onAddLikeListener.addLikeError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void addCollect(String userId, String targetId, String noteId, boolean isCollected, final HomePageVideoListener.OnAddCollectListener onAddCollectListener) {
        // Same shape as addLike: isCollected true sends collectType 0 and false sends 1, with
        // targetType 0 and noteId sent as sceneryId.
        OkGo.<ResponseData>post(HttpConstant.SAVEANDUPDATECOLLED)
                .params("userId", userId)
                .params("targetId", targetId)
                .params("collectType", isCollected ? 0 : 1)
                .params("targetType", 0)
                .params("sceneryId", noteId)
                .execute(new ResponseCallback<ResponseData>() {

                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        if (response.body().code != 1000) {
                            onAddCollectListener.onAddCollectError(response.body().message);
                        } else {
                            onAddCollectListener.onAddCollectSuccess(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        onAddCollectListener.onAddCollectError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void shareStatistics(String userId, String id) {
        // No listener is taken and the empty onSuccess ignores the reply, so callers get no word
        // of the outcome.
        OkGo.<ResponseData>post(HttpConstant.SAVE_USER_FORWARD)
                .params("appUserId", userId)
                .params("id", id)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {

                    }
                });
    }

    @Override
    public void getCommodityInfo(String userId, final HomePageVideoListener.OnGetCommodityInfoListener onGetCommodityInfoListener) {
        // The first argument, named userId, is sent under the parameter name vedioId, and nothing
        // else goes with it.
        OkGo.<ResponseData<CommodityPushInfoBean>>post(HttpConstant.GET_PUS_COMMODITY)
                .params("vedioId", userId)
                .execute(new ResponseCallback<ResponseData<CommodityPushInfoBean>>() {


                    @Override
                    public void onSuccess(Response<ResponseData<CommodityPushInfoBean>> data) {
                        // The result is read before the code check, but it reaches the listener
                        // only when the code is 1000. Otherwise the message goes to
                        // onGetCommodityInfoError.
                        CommodityPushInfoBean commodityPlayerInfoBean = data.body().result;
                        if (data.body().code == 1000) {
                            onGetCommodityInfoListener.onGetCommodityInfoSuccess(commodityPlayerInfoBean);
                        } else {
                            onGetCommodityInfoListener.onGetCommodityInfoError(data.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<CommodityPushInfoBean>> response) {
                        super.onError(response);
                        onGetCommodityInfoListener.onGetCommodityInfoError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void checkVersion(String versionStr, final IHomePageListener.CheckVersion checkVersionListener) {
        // deviceType is fixed at 1 alongside the version string.
        OkGo.<ResponseData<VersionData>>post(HttpConstant.CHECKVERSION)
                .params("versionStr", versionStr)
                .params("deviceType", 1)
                .execute(new ResponseCallback<ResponseData<VersionData>>() {


                    @Override
                    public void onSuccess(Response<ResponseData<VersionData>> data) {
                        VersionData versionData = data.body().result;
                        // As in getVideoData, the result is passed on whatever the body code is.
                        checkVersionListener.getVersionDataSuccess(versionData);
                    }

                    @Override
                    public void onError(Response<ResponseData<VersionData>> response) {
                        // On failure only the base callback runs, and checkVersionListener gets no
                        // call at all.
                        super.onError(response);
                    }
                });
    }
}
