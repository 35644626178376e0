/*
 * Sends an unbind request for one third-party login type and keeps the locally stored bind flags
 * in step with the server's answer. The request carries a sign header. It is built by putting the
 * same mobile and type pairs, in order, into a map, turning the map into a URL parameter string,
 * RSA-signing its bytes and Base64-encoding the result. The listener gets the server message and
 * the type on success. It gets the server message or the exception text on failure.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IAccountBindListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;
import com.evvinia.tourist.untils.UserUtil;

import java.util.LinkedHashMap;

public class AccountBindModelImpl implements IAccountBindModel {

    /**
     * Type codes sent as the type parameter and matched in the switch of unBind: 1 selects the
     * WeChat flag, 2 the QQ flag and 3 the Weibo flag.
     */
    public static final int TYPE_WECHAT = 1;//微信
    public static final int TYPE_TENCENT = 2;//QQ
    private static final int TYPE_MIRBLOG = 3;//微博


    @Override
    public void unBind(final int type, final IAccountBindListener.IUnBindListener iUnBindListener) {
        // A LinkedHashMap keeps mobile before type, so the signed string lists the pairs in the
        // same order and with the same values as the form fields below. Changing one side without
        // the other makes the signed string differ from what is actually sent.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("mobile", UserUtil.getMobile(MyApplication.instance));
        params.put("type",type);
        OkGo.<ResponseData>  post(HttpConstant.ACCOUNT_UNBIND)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(params).getBytes())))
                .params("mobile",UserUtil.getMobile(MyApplication.instance))
                .params("type",type)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        // A failure code leaves the local flags as they are. Otherwise only the local
                        // flag matching the type is cleared; an unknown type still reports success
                        // without touching any flag.
                        if (response.body().code != 1000) {
                            // The server's own message is passed on, so the caller can show why
                            // the unbind was refused.
                            iUnBindListener.unBindError(response.body().message);
                            return;
                        }
                        switch (type){
                            case TYPE_WECHAT:
                                UserUtil.setIsBindWechat(MyApplication.instance, false);
                                break;
                            case TYPE_TENCENT:
                                UserUtil.setIsBindTencent(MyApplication.instance, false);
                                break;
                            case TYPE_MIRBLOG:
                                UserUtil.setIsBindWeibo(MyApplication.instance, false);
                                break;
                        }
                        // Example: type 2 with code 1000 sets the QQ flag false and then reports
                        // the message with type 2, so the caller knows which row to update.
                        iUnBindListener.unBindSuccess(response.body().getMsg(),type);
                    }
                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        // The listener gets the exception's message text, not a server message.
                        iUnBindListener.unBindError(response.getException().getMessage());
                    }
                });
    }
}
