/*
 * Loads one page of a user's travel notes together with that user's profile, and follows or
 * unfollows a user. Each action is one asynchronous OkGo POST that reports its outcome to a
 * listener. Every request first puts the same parameters it sends into an ordered map, turns the
 * map into a URL-style parameter string, signs its bytes with RSASignature and sends the Base64
 * result as the "sign" header. A reply with code 1000 goes to the listener's success method. Other
 * codes pass the server message to the error method, and transport failures pass the exception
 * message. No state is kept between calls.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.UserAllTravelListBean;
import com.evvinia.tourist.bean.UserAllTravelNotesBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IUserAllTravelNotesListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;
import com.evvinia.tourist.untils.UserUtil;

import java.util.LinkedHashMap;
import java.util.List;

public class UserAllTravelNotesImpl implements IUserAllTravelNotesModel {
    @Override
    public void getShopCommentData(int pageNo, String userId, final IUserAllTravelNotesListener.UserAllTravelNotesListener
            userAllTravelNotesListener) {

        // The viewer's own id falls back to an empty string when none is stored, so a signed-out
        // viewer still sends a myUserId field instead of null.
        String myUserId;
        if (UserUtil.getUserIdStr(MyApplication.instance) == null ||
                UserUtil.getUserIdStr(MyApplication.instance).length() == 0) {
            myUserId = "";
        } else {
            myUserId = UserUtil.getUserIdStr(MyApplication.instance);
        }

        // LinkedHashMap iterates in insertion order, so the signed string lists pageNo, pageSize,
        // userId and myUserId in that order. The signature covers this map while the body is built
        // from the params calls below, so any key or value changed in one place must be changed in
        // the other.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("pageNo", pageNo);
        // The page size is fixed at 10 in both the signed map and the sent form, so a change must
        // be made in both.
        linkedHashMap.put("pageSize", 10);
        linkedHashMap.put("userId", userId);
        linkedHashMap.put("myUserId", myUserId);

        // The type argument is the shape the reply is read into: a ResponseData whose result holds
        // the rows of UserAllTravelNotesBean together with the owner's profile fields.
        OkGo.<ResponseData<UserAllTravelListBean<List<UserAllTravelNotesBean>>>>post(HttpConstant.ALL_TRAVEL_NOTES)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(linkedHashMap).getBytes())))
                .params("pageNo", pageNo)
                .params("pageSize", 10)
                .params("userId", userId)
                .params("myUserId", myUserId)
                .execute(new ResponseCallback<ResponseData<UserAllTravelListBean<List<UserAllTravelNotesBean>>>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<UserAllTravelListBean<List<UserAllTravelNotesBean>>>> response) {

                        // A reply without code 1000 carries no result, so it is reported as an error.
                        if (response.body().code != 1000) {
                            userAllTravelNotesListener.onGetDataError(response.body().message);
                            return;
                        }
                        // On code 1000 the listener gets the page rows, the total and the viewed
                        // user's profile fields, all from the one result object. The argument
                        // order here must match the listener method's parameters.
                        userAllTravelNotesListener.onGetDataSuccess(response.body().result.getRows()
                                , response.body().result.getTotal()
                                , response.body().result.getIco()
                                , response.body().result.getNickName()
                                , response.body().result.getFocusCount()
                                , response.body().result.getMyFocusCount()
                                , response.body().result.getSelfdomSign(),
                                response.body().result.isAttentioned(),
                                response.body().result.getBgImg());
                    }

                    @Override
                    public void onError(Response<ResponseData<UserAllTravelListBean<List<UserAllTravelNotesBean>>>> response) {
                        super.onError(response);
                        // Transport failures report the exception's message, not a server message.
                        userAllTravelNotesListener.onGetDataError(response.getException().getMessage());
                    }

                });
    }

    /**
     * Follows a user by sending both ids as given, with an empty description that is also part of
     * the signed map. Only the server's message reaches the listener, not any data.
     */
    @Override
    public void getFocusData(String attUserId, String areattUserId, final IUserAllTravelNotesListener.FocusListener
            focusListener) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("attUserId", attUserId);
        linkedHashMap.put("areattUserId", areattUserId);
        linkedHashMap.put("description", "");

        OkGo.<ResponseData<String>>post(HttpConstant.ATTENTION)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(linkedHashMap).getBytes())))
                .params("attUserId", attUserId)
                .params("areattUserId", areattUserId)
                .params("description", "")
                .execute(new ResponseCallback<ResponseData<String>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<String>> response) {
                        if (response.body().code == 1000) {
                            focusListener.onFocusDataSuccess(response.body().message);
                        } else {
                            focusListener.onFocusDataError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<String>> response) {
                        super.onError(response);
                        focusListener.onFocusDataError(response.getException().getMessage());
                    }

                });

    }

    /**
     * Mirrors getFocusData with the same three signed parameters; only the endpoint and the
     * listener methods differ.
     */
    @Override
    public void getCancelFocusData(String attUserId, String areattUserId, final IUserAllTravelNotesListener.CancelFocusListener
            cancelFocusListener) {

        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("attUserId", attUserId);
        linkedHashMap.put("areattUserId", areattUserId);
        linkedHashMap.put("description", "");

        OkGo.<ResponseData<String>>post(HttpConstant.CANCELATTENTION)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(linkedHashMap).getBytes())))
                .params("attUserId", attUserId)
                .params("areattUserId", areattUserId)
                .params("description", "")
                .execute(new ResponseCallback<ResponseData<String>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<String>> response) {
                        if (response.body().code == 1000) {
                            cancelFocusListener.onCancelFocusDataSuccess(response.body().message);
                        } else {
                            cancelFocusListener.onCancelFocusDataError(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<String>> response) {
                        super.onError(response);
                        cancelFocusListener.onCancelFocusDataError(response.getException().getMessage());
                    }

                });

    }
}
