/*
 * Fetches ticket product details. It signs productId together with a viewSceneryRule flag of
 * false, then posts them with the Base64 signature in a sign header. The parsed result goes to
 * onGetDataSuccess, and transport errors pass the exception message to onGetDataError.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.TicketRefundBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IProductDetailListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;

public class ProductDetailModelImpl implements IProductDetailModel{
    @Override
    public void getProductDetailData(int productId, final IProductDetailListener.ProductDetailDataListener productDetailDataListener) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("productId", productId);
        // viewSceneryRule is fixed to false both here and in the posted params, and the two must
        // stay equal for the signature to cover what is sent.
        params.put("viewSceneryRule", false);
        byte[] code = RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes());
        String sign = Base64Util.encode(code);

        OkGo.<ResponseData<TicketRefundBean>>post(HttpConstant.TICKET_DETAIL)
                .headers("sign",sign)
                .params("productId",productId)
                .params("viewSceneryRule",false)
                .execute(new ResponseCallback<ResponseData<TicketRefundBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<TicketRefundBean>> response) {
                        // The result goes to the listener as parsed, without looking at the body
                        // code.
                        productDetailDataListener.onGetDataSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<TicketRefundBean>> response) {
                        super.onError(response);
                        productDetailDataListener.onGetDataError(response.getException().getMessage());
                    }
                });
    }
}
