/*
 * Loads pages of a user's drafts from the drafts-list endpoint, through one method for the first
 * load and one for further pages. The two method bodies are identical: each signs userId, page and
 * rows in that order and posts the same three values with the sign header. Each then reports
 * either the page result with its total count or an error message. Both call the same
 * getDraftsListener methods, so the callback cannot tell which method started a request unless
 * different listener objects are passed.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.DraftsData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IDraftsListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class DraftsModelImpl implements IDraftsModel {
    @Override
    public void getDraftsData(String userId, int page, int rows, final IDraftsListener.getDraftsListener draftsListener) {
        //拼装请求头签名
        Map parameter = new LinkedHashMap<String,Object>();
        // LinkedHashMap keeps insertion order, so the signed string lists userId, page, rows in
        // that order. Reordering these puts changes the signature even when the values are the
        // same.
        parameter.put("userId",userId);
        parameter.put("page",page);
        parameter.put("rows",rows);
        String param =  StringUtil.getUrlParamsByMap(parameter);
        byte[] signContent =  param.getBytes();
        byte[] signBytes = RSASignature.sign(signContent);
        String signStr = Base64Util.encode(signBytes);

        // The three posted values must match the three signed ones; a value changed in only one
        // place makes the header sign something other than what is sent.
        OkGo.<ResponseData<DraftsData>>post(HttpConstant.DRAFTS_LIST)
                .headers("sign",signStr)
                .params("userId",userId)
                .params("page",page)
                .params("rows",rows)
                .execute(new ResponseCallback<ResponseData<DraftsData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<DraftsData>> response) {
                        // A response with a null result reports the server's message through getDraftsError.
                        if (response.body().result == null) {
                            draftsListener.getDraftsError(response.body().message);
                            return;
                        }
                        // getTotal is read from the result already checked for null above, and is
                        // passed alongside it so the listener gets the count without unpacking the
                        // bean.
                        draftsListener.getDraftsSuccess(response.body().result,response.body().result.getTotal());
                    }

                    @Override
                    public void onError(Response<ResponseData<DraftsData>> response) {
                        super.onError(response);
                        // A transport failure reaches the same error callback as a null result,
                        // but with the exception message instead of the server's message.
                        draftsListener.getDraftsError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getDraftsMoreData(String userId, int page, int rows, final IDraftsListener.getDraftsListener draftsListener) {
        //拼装请求头签名
        Map parameter = new LinkedHashMap<String,Object>();
        // Keys and order are the same as in getDraftsData, so the page value passed in is the only
        // thing that distinguishes a follow-up request.
        parameter.put("userId",userId);
        parameter.put("page",page);
        parameter.put("rows",rows);
        String params =  StringUtil.getUrlParamsByMap(parameter);
        byte[] signContent =  params.getBytes();
        byte[] signBytes = RSASignature.sign(signContent);
        String signStr = Base64Util.encode(signBytes);
        OkGo.<ResponseData<DraftsData>>post(HttpConstant.DRAFTS_LIST)
                .headers("sign",signStr)
                .params("userId",userId)
                .params("page",page)
                .params("rows",rows)
                .execute(new ResponseCallback<ResponseData<DraftsData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<DraftsData>> response) {
                        // Null result handled as in getDraftsData.
                        if (response.body().result == null) {
                            draftsListener.getDraftsError(response.body().message);
                            return;
                        }
                        // As in getDraftsData, the total comes from the same non-null result
                        // object.
                        draftsListener.getDraftsSuccess(response.body().result,response.body().result.getTotal());
                    }

                    @Override
                    public void onError(Response<ResponseData<DraftsData>> response) {
                        super.onError(response);
                        draftsListener.getDraftsError(response.getException().getMessage());
                    }
                });
    }
}
