/*
 * Fetches one page of the user's favourited travel lines with a signed request, and hands either
 * the LineCollectBean result or an error message to the listener.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.LineCollectBean;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IStrokeCollectsListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;

/**
 * 我的日程内，旅游线路收藏的M层Impl
 */

public class StrokeCollectsModelImpl implements IStrokeCollectsModel {

    /**
     * 获取线路收藏的数据
     *
     * @param userId
     * @param pageNum
     * @param pageSize
     * @param onGetCollectDataListener
     */
    @Override
    public void getCollectData(String userId, final int pageNum, int pageSize, final IStrokeCollectsListener.OnGetCollectDataListener onGetCollectDataListener) {
        //用于生成签名的参数
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The signed map must carry the same keys and values as the body, in the put order that
        // LinkedHashMap keeps. pageNum and pageSize are sent as "page" and "rows".
        params.put("id", userId);
        params.put("page", pageNum);
        params.put("rows", pageSize);
        // collectType is fixed at 3 in both the map and the body, so this call asks for only that
        // one favourite type.
        params.put("collectType", 3);
        OkGo.<ResponseData<LineCollectBean>>post(HttpConstant.FAVORITE_TRAVEL)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("id", userId)
                .params("page", pageNum)
                .params("rows", pageSize)
                .params("collectType", 3)
                .execute(new ResponseCallback<ResponseData<LineCollectBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<LineCollectBean>> response) {
                        // Code 1000 passes the result object through unchanged; any other code
                        // forwards the server message.
                        if (response.body().code == 1000) {
                            onGetCollectDataListener.onGetCollectDataSuccess(response.body().result);
                        } else {
                            onGetCollectDataListener.onGetCollectDataError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<LineCollectBean>> response) {
                        super.onError(response);
                        // For transport or parse failures, only the exception message is
                        // forwarded.
                        onGetCollectDataListener.onGetCollectDataError(response.getException().getMessage());
                    }
                });
    }
}
