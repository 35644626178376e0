/*
 * Runs a paged scenic search against SEARCH_CONTENT, the same endpoint SearchNoteModelImpl uses,
 * with the same signed value, type, page and rows. The body is read as SearchScenicData.
 * searchResult and searchMore build identical requests and report to the same listener methods, so
 * which page arrives depends only on the page argument.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.SearchScenicData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ISearchScenicListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 搜索景区模型实现
 */

public class SearchScenicModelImpl implements ISearchScenicModel {
    @Override
    public void searchResult(String value, int type, int page, int rows, final ISearchScenicListener.ISearchResultListener iSearchResultListener) {
        // The map is named String. LinkedHashMap keeps the put order value, type, page, rows in
        // the signed string, and the params below repeat those four.
        Map String = new LinkedHashMap();
        String.put("value", value);
        String.put("type", type);
        String.put("page", page);
        String.put("rows", rows);
        // The sign header covers only this map's entries, so every param sent must have a matching
        // put above.
        PostRequest<ResponseData<SearchScenicData>> request = OkGo.<ResponseData<SearchScenicData>>post(HttpConstant.SEARCH_CONTENT)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(String).getBytes())))
                .params("value", value)
                .params("type", type)
                .params("page", page)
                .params("rows", rows);
        request.execute(new ResponseCallback<ResponseData<SearchScenicData>>() {
            @Override
            public void onSuccess(Response<ResponseData<SearchScenicData>> response) {
                // result is passed without checking the body's code.
                iSearchResultListener.onSearchRusultSuccess(response.body().result);
            }

            @Override
            public void onError(Response<ResponseData<SearchScenicData>> response) {
                super.onError(response);
                // Only the exception's message reaches the listener.
                iSearchResultListener.onSearchResultError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void searchMore(String value, int type, int page, int rows, final ISearchScenicListener.ISearchResultListener iSearchResultListener) {
        // Same map and request as searchResult, built inline.
        Map String = new LinkedHashMap();
        String.put("value", value);
        String.put("type", type);
        String.put("page", page);
        String.put("rows", rows);
        OkGo.<ResponseData<SearchScenicData>>post(HttpConstant.SEARCH_CONTENT)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(String).getBytes())))
                .params("value", value)
                .params("type", type)
                .params("page", page)
                .params("rows", rows)
                .execute(new ResponseCallback<ResponseData<SearchScenicData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<SearchScenicData>> response) {
                        // Further pages land in onSearchRusultSuccess, exactly like the first
                        // page.
                        iSearchResultListener.onSearchRusultSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<SearchScenicData>> response) {
                        super.onError(response);
                        // Errors go to the same method as searchResult's errors.
                        iSearchResultListener.onSearchResultError(response.getException().getMessage());
                    }
                });
    }

}
