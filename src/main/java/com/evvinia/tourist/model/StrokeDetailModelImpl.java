/*
 * Loads the details of one schedule order by order number through a signed request, and reports
 * either a LineOrderBean or an error text to the listener.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.LineOrderBean;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IStrokeDetailListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;

public class StrokeDetailModelImpl implements IStrokeDetailModel {

    @Override
    public void getOrderInfo(final String orderNo, final IStrokeDetailListener.OnStrokeOrderInfoListener onStrokeOrderInfoListener) {
        //参数按照字段升序排序
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The order number is both the only signed field and the only body field. The two must
        // stay identical for the signature to match the request.
        params.put("orderNo", orderNo);
        OkGo.<ResponseData<LineOrderBean>>post(HttpConstant.GET_LINE_ORDER_INFO)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("orderNo", orderNo)
                .execute(new ResponseCallback<ResponseData<LineOrderBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<LineOrderBean>> response) {
                        // Only code 1000 counts as success, and the result is passed on as it is.
                        if (response.body().code == 1000) {
                            onStrokeOrderInfoListener.onStrokeOrderInfoSuccess(response.body().result);
                        } else {
                            onStrokeOrderInfoListener.onStrokeOrderInfoError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<LineOrderBean>> response) {
                        super.onError(response);
                        // Only the exception message reaches the listener.
                        onStrokeOrderInfoListener.onStrokeOrderInfoError(response.getException().getMessage());
                    }
                });
    }
}
