/*
 * Posts one reply as a private message, signed like the other model requests, and reports code
 * 1000 as success and anything else as failure.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IMessageReplyListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.LinkedHashMap;

/**
 * Sends the reply as a private letter (MESSAGE_SEND), as the chat screen does.
 */
public class MessageReplyModelImpl implements IMessageReplyModel{

    /**
     * The userId, recipientId and content are signed and then sent unchanged as POST parameters.
     */
    @Override
    public void reply(String userId, String recipientId, String content, final IMessageReplyListener.Reply replyListener) {
        // Insertion order here fixes the order of the signed parameter string.
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("userId", userId);
        map.put("recipientId", recipientId);
        map.put("content", content);
        OkGo.<ResponseData>post(HttpConstant.MESSAGE_SEND)
                .headers("sign", Base64Util.encode(RSASignature.sign(StringUtil.getUrlParamsByMap(map).getBytes())))
                .params("userId", userId)
                .params("recipientId", recipientId)
                .params("content", content)
                .execute(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSuccess(Response<ResponseData> response) {
                        // Any code other than 1000 goes to onReplyFaild with the server's message.
                        if (response.body().code == 1000) {
                            replyListener.onReplySuccess(response.body().message);
                        } else {
                            replyListener.onReplyFaild(response.body().message);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseData> response) {
                        super.onError(response);
                        // A transport error reports the exception message through the same failure
                        // method.
                        replyListener.onReplyFaild(response.getException().getMessage());
                    }
                });
    }
}
