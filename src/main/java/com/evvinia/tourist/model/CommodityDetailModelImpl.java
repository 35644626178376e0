/*
 * Fetches commodity details, creates a line order and sets the collected state of a target, each
 * as an OkGo POST whose result goes to the listener passed in. None of the three calls sends a
 * sign header. In every callback, a body code other than 1000 is treated as a failure carrying the
 * server's message, and a network error as a failure carrying the exception text. The class keeps
 * no fields, so each call stands alone.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.bean.CommodityDetailBean;
import com.evvinia.tourist.bean.CreateLineOrderBean;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ICommodityDetailListener;
import com.evvinia.tourist.untils.TimeUntils;

import java.math.BigDecimal;

public class CommodityDetailModelImpl implements ICommodityDetailModel {
    @Override
    public void getCommodityDetailInfo(String id, String userId, final ICommodityDetailListener.OnGetCommodityDetailInfo onGetCommodityDetailInfo) {
        // The cast is needed because the untyped post returns a raw request type. userId is added
        // only when it is neither null nor empty, so the request can go out with the id field
        // alone.
        PostRequest request = (PostRequest) OkGo.post(HttpConstant.LINE_DIARY_DETAILS)
                .params("id", id);
        if (userId != null && !userId.isEmpty()){
            request.params("userId", userId);
        }
        request.execute(new ResponseCallback<ResponseData<CommodityDetailBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<CommodityDetailBean>> response) {
                        // Only code 1000 passes the result on; any other code sends the server's
                        // message to the error callback instead.
                        if (response.body().code != 1000) {
                            onGetCommodityDetailInfo.onGetCommodityDetailInfoError(response.body().message);
                            return;
                        }
                        onGetCommodityDetailInfo.onGetCommodityDetailInfoSuccess(response.body().result);

                    }

                    @Override
                    public void onError(Response<ResponseData<CommodityDetailBean>> response) {
                        super.onError(response);
                        // Uses toString rather than getMessage, so the error text here includes
                        // the exception's class name, unlike the other callbacks.
                        onGetCommodityDetailInfo.onGetCommodityDetailInfoError(response.getException().toString());
                    }
                });
    }

    @Override
    public void createOrder(String userId, String lineDiaryId, long travelDateStamp, int adultNum, int childrenNum,
                            BigDecimal totalPrice, String contactsName, String contactsPhone, String contactsId,
                            final ICommodityDetailListener.OnCreateOrderListener onCreateOrderListener) {

        // travelDateStamp goes out as a date-only string produced by TimeUntils. totalPrice goes
        // out through BigDecimal.toString, which keeps the scale, so 199.00 is sent as "199.00";
        // totalPrice must not be null. lineType is always 0.
        OkGo.<ResponseData<CreateLineOrderBean>>post(HttpConstant.CREATE_LINE_DIARY_ORDER)
                .params("userId", userId)
                .params("lineId", lineDiaryId)
                .params("travelDate", TimeUntils.stampToDateNoTime(travelDateStamp))
                .params("adultNum", adultNum)
                .params("childrenNum", childrenNum)
                .params("totalPrice", totalPrice.toString())
                .params("contactsName", contactsName)
                .params("contactsPhone", contactsPhone)
                .params("contactsId", contactsId)
                .params("lineType", 0)
                .execute(new ResponseCallback<ResponseData<CreateLineOrderBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<CreateLineOrderBean>> response) {
                        if (response.body().code != 1000) {
                            onCreateOrderListener.onCreateOrderError(response.body().message);
                            return;
                        }
                        // On success the listener receives the parsed CreateLineOrderBean from the
                        // result field.
                        onCreateOrderListener.onCreateOrderSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<CreateLineOrderBean>> response) {
                        super.onError(response);
                        onCreateOrderListener.onCreateOrderError(response.getException().getMessage());
                    }
                });

    }

    @Override
    public void lineCollect(String userId, String targetId, boolean collectType, final ICommodityDetailListener.OnLineCollectListener onLineCollectListener) {
        // The boolean becomes 1 when collecting and 0 otherwise, so true sends collectType 1.
        // targetType is fixed at 3. The endpoint is the same one that saveAndUpdateNoteCollect in
        // the comment model signs and posts to.
        OkGo.<ResponseData>post(HttpConstant.SAVEANDUPDATECOLLED)
                .params("userId", userId)
                .params("targetId", targetId)
                .params("collectType", collectType ? 1 : 0)
                .params("targetType", 3)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        if (response.body().code != 1000) {
                            onLineCollectListener.onLineCollectError(response.body().message);
                            return;
                        }
                        onLineCollectListener.onLineCollectSuccess(response.body().message);
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        onLineCollectListener.onLineCollectError(response.getException().getMessage());
                    }
                });

    }
}
