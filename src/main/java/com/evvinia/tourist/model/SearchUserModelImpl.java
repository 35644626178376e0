/*
 * Sends signed form POSTs to search for users and to follow or unfollow a user, then hands the
 * parsed reply to the caller's listener. Each method builds an ordered map of its fields and signs
 * the URL-style string made from it. It puts the Base64 result in a sign header and then posts the
 * same fields as form params. Replies arrive asynchronously through ResponseCallback: on success
 * the body's result or message is passed on, and on failure the base onError runs first and then
 * the exception message is passed on. No state is kept between calls, so the methods can be called
 * in any order.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.SearchUserData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ISearchUserListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;

import java.util.LinkedHashMap;

public class SearchUserModelImpl implements ISearchUserModel {
    @Override
    public void searchResult(String userId, String value, int type, int page, int rows, final ISearchUserListener.ISearchResultListener searchResultListener) {
        // A LinkedHashMap keeps insertion order, so the string that gets signed lists userId,
        // value, type, page and rows in exactly this order. The form params below repeat the same
        // names and values, and both lists have to change together when a field is added or
        // renamed.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userId", userId);
        params.put("value", value);
        params.put("type", type);
        params.put("page", page);
        params.put("rows", rows);
        OkGo.<ResponseData<SearchUserData>>post(HttpConstant.SEARCH_CONTENT)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("userId",userId)
                .params("value",value)
                .params("type",type)
                .params("page",page)
                .params("rows",rows)
                .execute(new ResponseCallback<ResponseData<SearchUserData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<SearchUserData>> response) {
                        // Only the result field of the wrapped body reaches the listener, typed as
                        // SearchUserData.
                        searchResultListener.onSearchRusultSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<SearchUserData>> response) {
                        // The base callback runs first, then the listener receives only the
                        // exception's message text rather than the response.
                        super.onError(response);
                        searchResultListener.onSearchResultError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void searchMore(String userId, String value, int type, int page, int rows, final ISearchUserListener.ISearchResultListener searchResultListener) {
        // Builds the same request as searchResult, to the same endpoint with the same five fields,
        // and reports through the same onSearchRusultSuccess and onSearchResultError methods. The
        // caller tells a first page from a further one only by the page it passed and the call it
        // made.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("userId", userId);
        params.put("value", value);
        params.put("type", type);
        params.put("page", page);
        params.put("rows", rows);
        OkGo.<ResponseData<SearchUserData>>post(HttpConstant.SEARCH_CONTENT)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("userId",userId)
                .params("value",value)
                .params("type",type)
                .params("page",page)
                .params("rows",rows)
                .execute(new ResponseCallback<ResponseData<SearchUserData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<SearchUserData>> response) {
                        searchResultListener.onSearchRusultSuccess(response.body().result);
                    }

                    @Override
                    public void onError(Response<ResponseData<SearchUserData>> response) {
                        super.onError(response);
                        searchResultListener.onSearchResultError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void Focus(String attUserId, String areattUserId, final ISearchUserListener.IFocusListener focusListener) {
        // attUserId and areattUserId are signed and sent in this order. The reply is typed as a
        // raw ResponseData, since only its message is read.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("attUserId", attUserId);
        params.put("areattUserId", areattUserId);
        OkGo.<ResponseData>post(HttpConstant.ATTENTION)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("attUserId",attUserId)
                .params("areattUserId",areattUserId)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        // On success the listener gets the server's message string, not a result
                        // object.
                        focusListener.onFocusSuccess(response.body().message);
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        focusListener.onFocusError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void cancelFocus(String attUserId, String areattUserId, final ISearchUserListener.IFocusListener focusListener) {
        // Mirrors Focus except for the CANCELATTENTION endpoint. It reports through the same
        // IFocusListener methods, so one listener can serve both calls and cannot tell from the
        // callback which one finished.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("attUserId", attUserId);
        params.put("areattUserId", areattUserId);
        OkGo.<ResponseData>post(HttpConstant.CANCELATTENTION)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("attUserId",attUserId)
                .params("areattUserId",areattUserId)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        focusListener.onFocusSuccess(response.body().message);
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        focusListener.onFocusError(response.getException().getMessage());
                    }
                });
    }
}
