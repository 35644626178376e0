/*
 * Fetches one user's profile by posting userId to the user-info endpoint through OkGo, then hands
 * the parsed body to the listener. A body code of 1000 yields the PwdLoginData result; any other
 * code, or a transport failure, yields an error message string instead.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.bean.PwdLoginData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.ILookUserHomeListener;

public class LookUserHomeModelImpl implements ILookUserHomeModel {
    @Override
    public void getUserInfoData(String userId, ILookUserHomeListener.OnGetUserInfoListener listener) {
        OkGo.<ResponseData<PwdLoginData>>post(HttpConstant.GET_APP_USER_INFO) // 请求方式和请求url
                .params("userId", userId)
                .execute(new ResponseCallback<ResponseData<PwdLoginData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PwdLoginData>> responseData) {
                        // Only 1000 counts as success; for example, a code of 1001 sends
                        // body().message to onGetUserInfoError even though the request itself
                        // succeeded.
                        if (responseData.body().code == 1000) {
                            listener.onGetUserInfoSuccess(responseData.body().result);
                        } else {
                            listener.onGetUserInfoError(responseData.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData<PwdLoginData>> response) {
                        // Runs the base callback's error handling first, then reports the
                        // exception's message, which can be null.
                        super.onError(response);
                        listener.onGetUserInfoError(response.getException().getMessage());
                    }
                });

    }
}
