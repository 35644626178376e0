/*
 * Runs a paged note search against SEARCH_CONTENT, signing value, type, page and rows in that
 * order and sending the same four as params. searchResult and searchMore build identical requests
 * and report to the same two listener methods. The caller can tell a first page from a further one
 * only by the page it passed.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.SearchNoteData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ISearchNoteListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 搜索笔记模型实现
 */

public class SearchNoteModelImpl implements ISearchNoteModel {
    @Override
    public void searchResult(String value, int type, int page, int rows, final ISearchNoteListener.ISearchResultListener iSearchResultListener) {
        // The map is named String. Its put order value, type, page, rows is the order of the
        // signed string. For example, value "lake", type 1, page 2, rows 10 are signed in exactly
        // that sequence.
        Map String = new LinkedHashMap();
        String.put("value", value);
        String.put("type", type);
        String.put("page", page);
        String.put("rows", rows);
        // Only the map feeds the sign header, so a param added here without a matching put would
        // not be covered by the signature.
        PostRequest<ResponseData<SearchNoteData>> request = OkGo.<ResponseData<SearchNoteData>>post(HttpConstant.SEARCH_CONTENT)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(String).getBytes())))
                .params("value", value)
                .params("type", type)
                .params("page", page)
                .params("rows", rows);

        request.execute(new ResponseCallback<ResponseData<SearchNoteData>>() {
            @Override
            public void onSuccess(Response<ResponseData<SearchNoteData>> response) {
                // No code check is made: result is handed on whatever code the body carries.
                iSearchResultListener.onSearchRusultSuccess(response.body().result);
            }

            @Override
            public void onError(Response<ResponseData<SearchNoteData>> response) {
                super.onError(response);
                // Failures pass only the exception's message.
                iSearchResultListener.onSearchResultError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void searchMore(String value, int type, int page, int rows, final ISearchNoteListener.ISearchResultListener iSearchResultListener) {
        // Builds the same map and request as searchResult, inline. Success also goes to
        // onSearchRusultSuccess, so further pages reach the listener the same way as the first
        // page.
        Map String = new LinkedHashMap();
        String.put("value", value);
        String.put("type", type);
        String.put("page", page);
        String.put("rows", rows);
        OkGo.<ResponseData<SearchNoteData>>post(HttpConstant.SEARCH_CONTENT)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(String).getBytes())))
                .params("value", value)
                .params("type", type)
                .params("page", page)
                .params("rows", rows)
                .execute(new ResponseCallback<ResponseData<SearchNoteData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<SearchNoteData>> response) {
                        iSearchResultListener.onSearchRusultSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<SearchNoteData>> response) {
                        super.onError(response);
                        // Failures report to the same error method as searchResult.
                        iSearchResultListener.onSearchResultError(response.getException().getMessage());
                    }
                });
    }

}
