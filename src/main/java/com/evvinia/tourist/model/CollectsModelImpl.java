/*
 * Fetches a user's favourites list and sends like or unlike actions for a favourite item through
 * signed HTTP POSTs. Each call puts its parameters in an ordered map, signs the URL-parameter form
 * with RSASignature, and sends the Base64 signature as a "sign" header beside the same values as
 * form parameters. Results and errors come back asynchronously through ICollectsListener
 * callbacks. No state is kept between calls.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.CollectListBean;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ICollectsListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;

public class CollectsModelImpl implements ICollectsModel {
    @Override
    public void getCollectsData(String userId, int page, int rows,final ICollectsListener.CollectsDataListener collectsDataListener) {
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        // The user id goes out under the key "id" here. The map and the .params calls must use the
        // same key so the signed string matches what is posted.
        paramsMap.put("id", userId);
        paramsMap.put("page", page);
        paramsMap.put("rows", rows);
        byte[] sign = RSASignature.sign(StringUtil.getUrlParamsByMap(paramsMap).getBytes());
        OkGo.<ResponseData<CollectListBean>>post(HttpConstant.FAVORITE_TRAVEL)
                .headers("sign", Base64Util.encode(sign))
                .params("id", userId)
                .params("page", page)
                .params("rows", rows)
                .execute(new ResponseCallback<ResponseData<CollectListBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<CollectListBean>> response) {
                        // The server result is passed through unchanged; no conversion happens
                        // here.
                        collectsDataListener.getCollectsDataSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<CollectListBean>> response) {
                        super.onError(response);
                        collectsDataListener.getCollectsDataError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void likeCollects(String userId, String objId,String spotId, boolean likeResult,final ICollectsListener.OnCollectsLikeListener collectsLikeListener) {
        LinkedHashMap<String, Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("userId", userId);
        paramsMap.put("targetId", objId);
        // targetType is always 0 for this call and is both signed and posted.
        paramsMap.put("targetType",0);
        // likeType inverts the flag: likeResult true sends 0 and false sends 1. The same
        // expression is repeated in the params below so the signed and posted values agree.
        paramsMap.put("likeType", !likeResult?1:0);
        paramsMap.put("sceneryId",spotId);
        byte[] sign = RSASignature.sign(StringUtil.getUrlParamsByMap(paramsMap).getBytes());
        OkGo.<ResponseData>post(HttpConstant.SAVEANDUPDATEAPPLAUD)
                .headers("sign", Base64Util.encode(sign))
                .params("userId", userId)
                .params("targetId", objId)
                .params("targetType",0)
                .params("likeType", !likeResult?1:0)
                .params("sceneryId",spotId)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        // Any code other than 1000 goes to the error callback with the server's
                        // own message. Code 1000 passes that message to the success callback.
                        if (response.body().code != 1000) {
                            collectsLikeListener.CollectsLikeError(response.body().message);
                        } else {
                            collectsLikeListener.CollectsLikeSuccess(response.body().message);
                        }
                    }
                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        // Transport failures report the exception text instead of a server
                        // message.
                        collectsLikeListener.CollectsLikeError(response.getException().getMessage());
                    }
                });
    }
}
