/*
 * Fetches one page of comments for a scenery spot and passes the rows and the total count to the
 * listener. pageSize is fixed at 10, so only pageNo chooses which page comes back. The signed
 * string and the form params carry pageNo, pageSize and sceneryId in the same order and with the
 * same values. On failure the base onError runs first, then the listener gets the exception's
 * message.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseListBean;
import com.evvinia.tourist.bean.ScenicCommentData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IShopDetailsAllCommentListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.List;

public class ShopDetailsAllCommentImpl implements IShopDetailsAllCommentModel {
    @Override
    public void getShopCommentData(int pageNo, int sceneryId, final IShopDetailsAllCommentListener.ShopCommentDataListener shopCommentDataListener) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("pageNo", pageNo);
        // The literal 10 appears twice, in the signed map and in the form params. Both must change
        // together, or the sign header is computed over a different value than the one sent.
        params.put("pageSize", 10);
        params.put("sceneryId", sceneryId);
        OkGo.<ResponseData<ResponseListBean<List<ScenicCommentData>>>>post(HttpConstant.SCENIC_COMMENTS)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("pageNo", pageNo)
                .params("pageSize", 10)
                .params("sceneryId", sceneryId)
                .execute(new ResponseCallback<ResponseData<ResponseListBean<List<ScenicCommentData>>>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ResponseListBean<List<ScenicCommentData>>>> response) {
                        shopCommentDataListener.onGetDataSuccess(response.body().result.getRows(), response.body().result.getTotal());
                    }

                    @Override
                    public void onError(Response<ResponseData<ResponseListBean<List<ScenicCommentData>>>> response) {
                        super.onError(response);
                        shopCommentDataListener.onGetDataError(response.getException().getMessage());
                    }
                });
    }
}
