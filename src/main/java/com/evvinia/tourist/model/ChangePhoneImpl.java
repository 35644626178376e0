/*
 * Handles changing the account's phone number and cancelling the account. The class requests an
 * SMS code for a mobile number, submits a number with an SMS code, and posts an account
 * cancellation. Each call posts plain form parameters without a sign header and treats body code
 * 1000 as success. Any other code passes the server message to the error callback, and a failed
 * request passes the exception message. changePhoneRequest sends its SMS code as valiCode, such as
 * one obtained through changePhoneCode.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IChangePhoneListener;
import com.evvinia.tourist.untils.UserUtil;

public class ChangePhoneImpl implements IChangePhoneModel {

    @Override
    public void changePhoneCode(String mobile, final IChangePhoneListener.ChangePhoneCodeListener changePhoneCodeListener) {
        OkGo.<ResponseData>post(HttpConstant.SENDCODE)
                .params("mobile",mobile)
                .params("busType",3)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        if(response.body().code==1000) {
                            changePhoneCodeListener.changePhoneCodeSuccess(response.body().message);
                        }
                        else{
                            changePhoneCodeListener.changePhoneCodeError(response.body().message);
                        }


                    }
                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        // Transport or parse failures report the exception text, so the caller can
                        // let the user ask again.
                        changePhoneCodeListener.changePhoneCodeError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void changePhoneRequest(String phone, String smscode, int valType,final IChangePhoneListener.ChangePhoneListener changePhoneListener) {
        OkGo.<ResponseData>post(HttpConstant.SMS_LOGIN)
                .params("userId", UserUtil.getUserIdStr(MyApplication.instance))
                .params("mobile",phone)
                .params("valiCode",smscode)
                .params("valType",valType)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        if(response.body().code==1000) {
                            changePhoneListener.changePhoneSuccess(response.body().message);
                        }
                        else{
                            // A non-1000 code, such as a wrong SMS code, sends the server message
                            // to the error path.
                            changePhoneListener.changePhoneError(response.body().message);
                        }


                    }
                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        // Network failures report the exception text, not a server message.
                        changePhoneListener.changePhoneError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void cancelAccount(String accessToken, final IChangePhoneListener.cancelAccountListener cancelAccountListener) {
        OkGo.<ResponseData>  post(HttpConstant.CANCEL_ACCOUNT)
                .params("accessToken", accessToken)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        // Only code 1000 means the account is gone; a refusal keeps the user signed in.
                        if (response.body().code == 1000) {
                            cancelAccountListener.cancelAccountSuccess(response.body().message);
                        } else {
                            cancelAccountListener.cancelAccountError(response.body().message);
                        }
                    }
                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        // A failed request is also treated as not cancelled and reports the
                        // exception text.
                        cancelAccountListener.cancelAccountError(response.getException().getMessage());
                    }
                });

    }
}
