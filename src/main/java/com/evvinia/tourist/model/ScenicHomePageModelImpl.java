/*
 * Fetches a scenic user's detail and travel-note grid, and adds or removes an attention on that
 * user, each by an asynchronous OkGo POST whose outcome goes to a listener. Every method first
 * fills a LinkedHashMap with the same keys and values it later sends as request params. It then
 * signs the string StringUtil.getUrlParamsByMap builds from that map with RSASignature,
 * Base64-encodes the signature and sends it as the sign header. No state is kept between calls.
 * Each ResponseCallback onError calls super.onError before passing the exception message on.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.bean.CollectListBean;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ScenicUserDetailBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ScenicHomePageListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class ScenicHomePageModelImpl implements IScenicHomePageModel {
    @Override
    public void getScenicUserDetail(String userId, String id, final ScenicHomePageListener.OnGetScenicUserDetail onGetScenicUserDetail) {
        // LinkedHashMap keeps insertion order, so the signed string lists id before userId. The
        // sign header is computed only from this map, so a param added to the request below
        // without a matching put here would not be covered by it.
        Map map = new LinkedHashMap();
        map.put("id", id);
        // A null or empty userId is left out of both the signed map and the params, which keeps
        // the two in step. For example, userId "" with id "7" signs and sends only id=7.
        if (userId != null && !userId.isEmpty()) {
            map.put("userId", userId);
        }
        PostRequest<ResponseData<ScenicUserDetailBean>> request = OkGo.<ResponseData<ScenicUserDetailBean>>post(HttpConstant.SCENIC_USER_DETAIL)

                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(map).getBytes())))
                .params("id", id);
        if (userId != null && !userId.isEmpty()) {
            request.params("userId", userId);
        }

        request.execute(new ResponseCallback<ResponseData<ScenicUserDetailBean>>() {
            @Override
            public void onSuccess(Response<ResponseData<ScenicUserDetailBean>> response) {
                // The body's code is not checked here: result goes straight to the success
                // listener.
                onGetScenicUserDetail.onGetScenicUserDetailSuccess(response.body().result);
            }

            @Override
            public void onError(Response<ResponseData<ScenicUserDetailBean>> response) {
                super.onError(response);
                // Network or parse failures arrive here, and only the exception's message reaches
                // the listener.
                onGetScenicUserDetail.onGetScenicUserDetailError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void getDataGridData(int page, int rows, String userId, String sceneryId, final ScenicHomePageListener.OnGetDataGridData onGetDataGridData) {
        Map map = new LinkedHashMap();
        // When userId is present it is put first, so the signed order is userId, page, rows,
        // sceneryId, searchType. The params below are added in a different order, and only the
        // map's order feeds the header. With page 1, rows 10, sceneryId "s9" and no userId, the
        // map holds page=1, rows=10, sceneryId=s9, searchType=3.
        if (userId != null && !userId.isEmpty()) {
            map.put("userId", userId);
        }
        map.put("page", page);
        map.put("rows", rows);
        map.put("sceneryId", sceneryId);
        // searchType is fixed at 3 for this grid, and the same literal is sent as a param so the
        // map and the request agree.
        map.put("searchType", 3);
        PostRequest<ResponseData<CollectListBean>> request = OkGo.<ResponseData<CollectListBean>>post(HttpConstant.TRAVEL_NOTES)

                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(map).getBytes())))
                .params("page", page)
                .params("rows", rows).params("sceneryId", sceneryId).params("searchType", 3);
        if (userId != null && !userId.isEmpty()) {
            request.params("userId" ,userId);
        }
        request.execute(new ResponseCallback<ResponseData<CollectListBean>>() {
            @Override
            public void onSuccess(Response<ResponseData<CollectListBean>> response) {
                // As with the detail call, result is passed on without checking the body's code.
                onGetDataGridData.onGetDataGridDataSuccess(response.body().result);
            }

            @Override
            public void onError(Response<ResponseData<CollectListBean>> response) {
                super.onError(response);
                onGetDataGridData.onGetDataGridDataError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void userAttention(String attUserId, String areattSceneryId, final ScenicHomePageListener.OnUserAttention onUserAttention) {
        Map map = new LinkedHashMap();
        map.put("attUserId", attUserId);
        map.put("areattSceneryId", areattSceneryId);
        // attenType is 1 here and in cancelAttention, so the two calls sign and send identical
        // fields and differ only in endpoint and listener.
        map.put("attenType", 1);


        OkGo.<ResponseData>post(HttpConstant.ATTENTION)


                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(map).getBytes())))
                .params("attUserId", attUserId)
                .params("areattSceneryId", areattSceneryId)
                .params("attenType", 1)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        // A delivered body whose code is not 1000 counts as failure and forwards
                        // the server's message. Code 1000 forwards the message to the success
                        // method, so both paths pass text rather than data.
                        if (response.body().code != 1000) {
                            onUserAttention.onUserAttentionError(response.body().message);
                        } else {
                            onUserAttention.onUserAttentionSuccess(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        onUserAttention.onUserAttentionError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void cancelAttention(String attUserId, String areattSceneryId, final ScenicHomePageListener.OnCancelAttention onCancelAttention) {
        Map map = new LinkedHashMap();
        map.put("attUserId", attUserId);
        map.put("areattSceneryId", areattSceneryId);
        // Same three signed fields, in the same order, as userAttention.
        map.put("attenType", 1);

        OkGo.<ResponseData>post(HttpConstant.CANCELATTENTION)


                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(map).getBytes())))
                .params("attUserId", attUserId)
                .params("areattSceneryId", areattSceneryId)
                .params("attenType", 1)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        // The same 1000-means-success rule as userAttention applies, with the
                        // message passed either way.
                        if (response.body().code != 1000) {
                            onCancelAttention.onCancelAttentionError(response.body().message);
                        } else {
                            onCancelAttention.onCancelAttentionSuccess(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        onCancelAttention.onCancelAttentionError(response.getException().getMessage());
                    }
                });
    }

}
