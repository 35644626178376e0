/*
 * Submits an order review, fetches order details and uploads a review picture through asynchronous
 * OkGo POST requests. The review and detail requests are signed in the same way as the other
 * models: a LinkedHashMap of the posted values is turned into a parameter string, RSA-signed and
 * Base64-encoded into a "sign" header. The picture upload carries no signature. It succeeds only
 * when the code is 1000 and a result is present.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.bean.OrderDetailData;
import com.evvinia.tourist.bean.PictureData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.SaveCommentData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IOrderCommentListener;
import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.io.File;
import java.util.LinkedHashMap;

public class OrderCommentModelImpl implements IOrderCommentModel {

    @Override
    public void comment(String orderNo, String content,
                        float scenicServiceScore,
                        float playExperienceScore,
                        float ticketPurchaseScore,
                        float costPerformanceScore,
                        float serviceAttitudeScore,
                        String pics,
                        IOrderCommentListener.orderCommentListener orderCommentListener) {

        // Insertion order fixes the signed string: orderNo, content, the five scores, then pics.
        LinkedHashMap<String,Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("orderNo", orderNo);
        paramsMap.put("content", content);
        paramsMap.put("scenicServiceScore", scenicServiceScore);
        paramsMap.put("playExperienceScore", playExperienceScore);
        paramsMap.put("ticketPurchaseScore", ticketPurchaseScore);
        paramsMap.put("costPerformanceScore", costPerformanceScore);
        paramsMap.put("serviceAttitudeScore", serviceAttitudeScore);
        // Pictures travel as a single string.
        paramsMap.put("pics", pics);

        // This response is parsed as SaveCommentData and read through getCode and getMessage,
        // unlike the ResponseData fields used elsewhere.
        PostRequest request = OkGo.<SaveCommentData>post(HttpConstant.ORDER_COMMENTS).headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(paramsMap).getBytes())));
        // The float scores are posted with the same values and in the same order as they were
        // signed.
        request.params("orderNo", orderNo)
                .params("content", content)
                .params("scenicServiceScore", scenicServiceScore)
                .params("playExperienceScore", playExperienceScore)
                .params("ticketPurchaseScore", ticketPurchaseScore)
                .params("costPerformanceScore", costPerformanceScore)
                .params("serviceAttitudeScore",serviceAttitudeScore)
                .params("pics",pics);

        request.execute(new ResponseCallback<SaveCommentData>() {
            @Override
            public void onSuccess(Response<SaveCommentData> response) {
                // A code of 1000 reports the server message as success, and any other code reports
                // it as an error.
                if (response.body().getCode() == 1000) {
                    orderCommentListener.commentSuccess(response.body().getMessage());
                } else {
                    orderCommentListener.commentError(response.body().getMessage());
                }
            }

            @Override
            public void onError(Response<SaveCommentData> response) {
                super.onError(response);
                orderCommentListener.commentError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void orderDetailInfo(String orderId, IOrderCommentListener.OrderDetailListener orderDetailListener) {
        LinkedHashMap<String,Object> paramsMap = new LinkedHashMap<>();
        // The order id is sent under the key "orderNum".
        paramsMap.put("orderNum", orderId);

        PostRequest request = OkGo.<ResponseData<OrderDetailData>>post(HttpConstant.ORDER_DETAIL).headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(paramsMap).getBytes())));
        request.params("orderNum", orderId);

        request.execute(new ResponseCallback<ResponseData<OrderDetailData>>() {
            @Override
            public void onSuccess(Response<ResponseData<OrderDetailData>> response) {
                // The detail result is passed on without checking the body code.
                orderDetailListener.onOrderDetailSuccess(response.body().result);
            }

            @Override
            public void onError(Response<ResponseData<OrderDetailData>> response) {
                super.onError(response);
                // A transport failure reports the exception message.
                orderDetailListener.onOrderDetailError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void uploadPicture(File file, IReportListener.UpLoadPicListener upLoadPicListener) {
        // Unlike the signed requests in this class, the upload is sent without a "sign" header.
        PostRequest request = OkGo.<ResponseData<PictureData>>post(HttpConstant.UPLOAD_PIC);
        request.params("file", file);

        request.execute(new ResponseCallback<ResponseData<PictureData>>() {
            @Override
            public void onSuccess(Response<ResponseData<PictureData>> response) {
                // Requires both code 1000 and a non-null result; for example, code 1000 with a
                // null result is still reported as a failed upload.
                if (response.body().code != 1000 || response.body().result == null) {
                    upLoadPicListener.UpLoadPicError("上传图片失败");
                } else {
                    upLoadPicListener.UpLoadPicSuccess(response.body().result.getIco());
                }
            }

            @Override
            public void onError(Response<ResponseData<PictureData>> response) {
                super.onError(response);
                // Network failures get their own message, which asks the user to check the
                // connection, separate from a rejected upload.
                upLoadPicListener.UpLoadPicError("上传图片失败,请检查网络后再试");
            }
        });
    }
}
