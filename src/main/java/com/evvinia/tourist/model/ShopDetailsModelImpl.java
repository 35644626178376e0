/*
 * Loads the data for a scenery detail screen: the detail record, a preview of comments and a
 * preview of tickets, each by its own signed POST. The methods share no state and can run in any
 * order or in parallel, each answering its own listener. Every method turns the sceneryId string
 * into an int before anything is sent. A string such as "42" goes out as 42, while null or
 * non-numeric text throws NumberFormatException and no request is made.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.ResponseListBean;
import com.evvinia.tourist.bean.ScenicCommentData;
import com.evvinia.tourist.bean.ShopDetailsData;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IShopDetailsListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.List;

public class ShopDetailsModelImpl implements IShopDetailsModel {
    @Override
    public void getShopDetailsData(String sceneryId, final IShopDetailsListener.ShopDetailDataListener shopDetailDataListener) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The id is boxed for the signed map and unboxed with intValue for the form param. Both
        // come from parsing the same string, so they hold the same number.
        params.put("sceneryId", Integer.valueOf(sceneryId));
        OkGo.<ResponseData<ShopDetailsData>>post(HttpConstant.SCENIC_DETAIL)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("sceneryId", Integer.valueOf(sceneryId).intValue())
                .execute(new ResponseCallback<ResponseData<ShopDetailsData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ShopDetailsData>> response) {
                        // The listener receives the unwrapped ShopDetailsData, not the
                        // ResponseData around it.
                        shopDetailDataListener.onGetDataSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<ShopDetailsData>> response) {
                        // The base onError runs before the listener gets the exception's message;
                        // the comment and ticket calls below fail the same way.
                        super.onError(response);
                        shopDetailDataListener.onGetDataError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getShopCommentData(String sceneryId, final IShopDetailsListener.ShopCommentDataListener shopCommentDataListener) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Asks for the first page of 3 comments, a short preview. Unlike the full comment list,
        // only the rows are passed on and the total count is dropped.
        params.put("pageNo", 1);
        params.put("pageSize", 3);
        params.put("sceneryId", Integer.valueOf(sceneryId));
        OkGo.<ResponseData<ResponseListBean<List<ScenicCommentData>>>>post(HttpConstant.SCENIC_COMMENTS)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("pageNo", 1)
                .params("pageSize", 3)
                .params("sceneryId", Integer.valueOf(sceneryId).intValue())
                .execute(new ResponseCallback<ResponseData<ResponseListBean<List<ScenicCommentData>>>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ResponseListBean<List<ScenicCommentData>>>> response) {

                        shopCommentDataListener.onGetDataSuccess(response.body().result.getRows());
                    }

                    @Override
                    public void onError(Response<ResponseData<ResponseListBean<List<ScenicCommentData>>>> response) {
                        super.onError(response);
                        shopCommentDataListener.onGetDataError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getShopTicketData(String sceneryId, final IShopDetailsListener.TicketDataListener ticketDataListener) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // Same first-page, size-3 preview as the comment call, but for TICKET_LIST. Here the total
        // is passed along with the rows, letting the caller compare the preview to the full count.
        params.put("pageNo", 1);
        params.put("pageSize", 3);
        params.put("sceneryId", Integer.valueOf(sceneryId));
        OkGo.<ResponseData<ResponseListBean<List<TicketsBean>>>>post(HttpConstant.TICKET_LIST)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("pageNo", 1)
                .params("pageSize", 3)
                .params("sceneryId", Integer.valueOf(sceneryId).intValue())
                .execute(new ResponseCallback<ResponseData<ResponseListBean<List<TicketsBean>>>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<ResponseListBean<List<TicketsBean>>>> response) {
                        ticketDataListener.onGetDataSuccess(response.body().result.getRows(),response.body().result.getTotal());
                    }

                    @Override
                    public void onError(Response<ResponseData<ResponseListBean<List<TicketsBean>>>> response) {
                        super.onError(response);
                        ticketDataListener.onGetDataError(response.getException().getMessage());
                    }
                });
    }
}
