/*
 * Fetches one page of a user's travel records with a signed POST request, run asynchronously
 * through OkGo. The first-page and next-page methods build identical requests and report to the
 * same listener methods. The body's result is passed on without a code check.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.bean.MyTravelData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IMyTravelListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;

public class MyTravelModelImpl implements IMyTravelModel {
    /**
     * bloggerID is sent as "userId", pageNum as "page" and pageSize as "rows".
     */
    @Override
    public void getMyTravelData(final String bloggerID, int pageNum, int pageSize, IMyTravelListener.MyTravelListener myTravelListener) {

        // The ints are boxed into the map and signed in the order userId, page, rows.
        LinkedHashMap<String,Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("userId", bloggerID);
        paramsMap.put("page", pageNum);
        paramsMap.put("rows", pageSize);

        // The signature covers the map, so the params added below must match it key for key.
        PostRequest postRequest = OkGo.<ResponseData<MyTravelData>>post(HttpConstant.MY_TRAVEL_DATA).headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(paramsMap).getBytes())));
        postRequest.params("userId", bloggerID)
                .params("page",pageNum)
                .params("rows",pageSize);

        postRequest.execute(new ResponseCallback<ResponseData<MyTravelData>>() {
            @Override
            public void onSuccess(Response<ResponseData<MyTravelData>> response) {
                // Passes the result through without looking at the body code.
                myTravelListener.onMyTravelListenerSuccess(response.body().result);
            }

            @Override
            public void onError(Response<ResponseData<MyTravelData>> response) {
                super.onError(response);
                // A transport failure reports the exception message.
                myTravelListener.onMyTravelListenerError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void getMyTravelMoreData(final String bloggerID, int pageNum, int pageSize, IMyTravelListener.MyTravelListener myTravelListener) {
        LinkedHashMap<String,Object> paramsMap = new LinkedHashMap<>();
        paramsMap.put("userId", bloggerID);
        paramsMap.put("page", pageNum);
        paramsMap.put("rows", pageSize);

        PostRequest postRequest = OkGo.<ResponseData<MyTravelData>>post(HttpConstant.MY_TRAVEL_DATA).headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(paramsMap).getBytes())));
        postRequest.params("userId", bloggerID)
                .params("page",pageNum)
                .params("rows",pageSize);

        postRequest.execute(new ResponseCallback<ResponseData<MyTravelData>>() {
            @Override
            public void onSuccess(Response<ResponseData<MyTravelData>> response) {
                // The same listener method as the first page receives these results.
                myTravelListener.onMyTravelListenerSuccess(response.body().result);
            }

            @Override
            public void onError(Response<ResponseData<MyTravelData>> response) {
                super.onError(response);
                myTravelListener.onMyTravelListenerError(response.getException().getMessage());
            }
        });
    }
}
