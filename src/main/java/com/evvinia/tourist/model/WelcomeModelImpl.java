/*
 * Runs the startup calls: it records user activity, fetches the startup page info, checks a stored
 * access token and fetches unread message counts. activeStatistics, getStartupPageInfo and
 * getMsgCount sign their parameters into a "sign" header; tokenCheck sends the token unsigned.
 * tokenCheck also saves the returned user data and the token. When the reply carries an order
 * number, it posts a sticky AwakeAppEvent. The listener methods fire only on the paths noted
 * below, so some failures are silent.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.PwdLoginData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.UserMessageCountBean;
import com.evvinia.tourist.bean.WelcomePageInfoBean;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.event.AwakeAppEvent;
import com.evvinia.tourist.listener.IWelcomeListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;
import com.evvinia.tourist.untils.UserUtil;

import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

public class WelcomeModelImpl implements IWelcomeModel {

    /**
     * Sends the signed user id and ignores the reply. Nothing is reported to a caller.
     */
    @Override
    public void activeStatistics(String userId) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("userId", userId);

        OkGo.<ResponseData>post(HttpConstant.USERRECORD)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(linkedHashMap).getBytes())))
                .params("userId", userId)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {

                    }
                });
    }

    @Override
    public void getStartupPageInfo(final IWelcomeListener.OnGetWelcomeInfo onGetWelcomeInfo) {
        // The map stays empty because the request carries no parameters. The signature is still
        // computed over the parameter string built from it.
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();

        OkGo.<ResponseData<WelcomePageInfoBean>>post(HttpConstant.START_UP_PAGE_INFO)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(linkedHashMap).getBytes())))
                .execute(new ResponseCallback<ResponseData<WelcomePageInfoBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<WelcomePageInfoBean>> response) {
                        // Only a reply with code 1000 and a result reaches the listener. Other
                        // codes and transport failures produce no callback, so a caller must not
                        // wait on one.
                        if (response.body().code == 1000 && response.body().result != null) {
                            onGetWelcomeInfo.onGetWelcomeInfoSuccess(response.body().result);
                        }
                    }
                });
    }

    @Override
    public void tokenCheck(final String token, final IWelcomeListener.OnTokenCheck onTokenCheck) {
        OkGo.<ResponseData<PwdLoginData>>post(HttpConstant.CHECK_TOKEN)
                .params("accessToken", token)
                .execute(new ResponseCallback<ResponseData<PwdLoginData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<PwdLoginData>> response) {
                        if (response.body().code == 1000) {
                            // The returned user data is saved first, then the token that was
                            // checked, which comes from the argument and not from the reply.
                            UserUtil.saveUserInfoData(MyApplication.instance, response.body().result);
                            UserUtil.saveAccessToken(MyApplication.instance, token);

                            String orderNo = response.body().result.getOrderNo();
                            // A non-empty order number is posted as a sticky event with type 32. A
                            // subscriber that registers later still receives it.
                            if (orderNo != null && !orderNo.isEmpty()) {
                                AwakeAppEvent awakeAppEvent = new AwakeAppEvent();
                                awakeAppEvent.setType(32);
                                awakeAppEvent.setOrderNo(orderNo);
                                EventBus.getDefault().postSticky(awakeAppEvent);
                            }

                            onTokenCheck.onTokenCheckSuccess();
                        } else {
                            onTokenCheck.onTokenCheckError();
                        }
                    }

                    // On a transport failure neither listener method is called, so the caller
                    // hears nothing.
                    @Override
                    public void onError(Response<ResponseData<PwdLoginData>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void getMsgCount(final String userId, final IWelcomeListener.OnGetMsgCount onGetMsgCount) {
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("userId", userId);

        OkGo.<ResponseData<UserMessageCountBean>>post(HttpConstant.GET_APP_USER_MESSAGE_COUNT)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(linkedHashMap).getBytes())))
                .params("userId", userId)
                .execute(new ResponseCallback<ResponseData<UserMessageCountBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<UserMessageCountBean>> response) {
                        // The counts are saved only on code 1000. onGetMsgCountOver below runs
                        // either way, and onError calls it too, so the caller always gets exactly
                        // one signal to move on.
                        if (response.body().code == 1000) {
                            UserUtil.saveMsgUserCount(MyApplication.instance, response.body().result.getUserCount());
                            UserUtil.saveMsgSysCount(MyApplication.instance, response.body().result.getSysCount());
                        }

                        onGetMsgCount.onGetMsgCountOver();
                    }

                    @Override
                    public void onError(Response<ResponseData<UserMessageCountBean>> response) {
                        super.onError(response);
                        onGetMsgCount.onGetMsgCountOver();
                    }
                });
    }
}
