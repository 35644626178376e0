/*
 * Loads and sends the chat messages between the current user and one other party through signed
 * HTTP POSTs. Each request builds an ordered parameter map, signs its URL-parameter form with
 * RSASignature, puts the Base64 signature in a "sign" header, and sends the same values as form
 * parameters. Replies arrive asynchronously in ResponseCallback. There, history rows are turned
 * into Message objects by setMessage and passed to the matching IChatSmsListener callback. No
 * state is kept between calls.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.Message;
import com.evvinia.tourist.bean.MessageDetailData;
import com.evvinia.tourist.bean.MsgSendStatus;
import com.evvinia.tourist.bean.MsgType;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.bean.TextMsgBody;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IChatSmsListener;
import com.evvinia.tourist.untils.Base64Util;
import com.evvinia.tourist.untils.RSASignature;
import com.evvinia.tourist.untils.StringUtil;
import com.evvinia.tourist.untils.UserUtil;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class ChatSmsModelImpl implements IChatSmsModel {
    @Override
    public void getMsg(String userId, String targetId, String icon, int page, int rows,final IChatSmsListener.RefreshSmsListener refreshSmsListener) {
        // LinkedHashMap keeps insertion order, so the signed string always lists userId,
        // recipientId, page, rows in that order. These are the same names and values that the
        // .params calls below send.
        LinkedHashMap<String, Object> bodyParamsMap = new LinkedHashMap<>();
        bodyParamsMap.put("userId", userId);
        bodyParamsMap.put("recipientId", targetId);
        bodyParamsMap.put("page", page);
        bodyParamsMap.put("rows", rows);
        // The signature covers only these four values and is computed before the request is built.
        // A parameter added to the request but not to this map would go out unsigned.
        byte[] sign = RSASignature.sign(StringUtil.getUrlParamsByMap(bodyParamsMap).getBytes());
        OkGo.<ResponseData<MessageDetailData>>post(HttpConstant.MESSAGE_DETAIL)
                .headers("sign", Base64Util.encode(sign))
                .params("userId", userId)
                .params("recipientId", targetId)
                .params("page", page)
                .params("rows", rows)
                .execute(new ResponseCallback<ResponseData<MessageDetailData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<MessageDetailData>> response) {
                        // The server's rows are converted with the caller-supplied icon used for
                        // the other party's messages. The total from the same result goes with the
                        // list, so the listener can tell how many messages exist beyond this page.
                        List<Message> list = setMessage(userId, targetId, icon, response.body().result);
                        refreshSmsListener.onRefreshSmsSuccess(list, response.body().result.getTotal());
                    }

                    @Override
                    public void onError(Response<ResponseData<MessageDetailData>> response) {
                        super.onError(response);
                        // Transport or parse failures reach the listener only as the exception's
                        // message text.
                        refreshSmsListener.onRefreshSmsError(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void getMsgMore(String userId, String targetId, final String targetIcon, int page, int rows, final IChatSmsListener.RefreshMoreSmsListener refreshMoreSmsListener) {
        // Sends the same signed request to the same endpoint as getMsg. The difference is that
        // success reports only the converted list, without the total, to the load-more listener.
        LinkedHashMap<String, Object> bodyParamsMap = new LinkedHashMap<>();
        bodyParamsMap.put("userId", userId);
        bodyParamsMap.put("recipientId",targetId);
        bodyParamsMap.put("page", page);
        bodyParamsMap.put("rows", rows);
        byte[] sign = RSASignature.sign(StringUtil.getUrlParamsByMap(bodyParamsMap).getBytes());
        OkGo.<ResponseData<MessageDetailData>>post(HttpConstant.MESSAGE_DETAIL)
                .headers("sign", Base64Util.encode(sign))
                .params("userId", userId)
                .params("recipientId", targetId)
                .params("page", page)
                .params("rows", rows)
                .execute(new ResponseCallback<ResponseData<MessageDetailData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<MessageDetailData>> response) {
                        List<Message> list = setMessage(userId, targetId, targetIcon, response.body().result);
                        refreshMoreSmsListener.onRefreshMoreSmsSuccess(list);
                    }

                    @Override
                    public void onError(Response<ResponseData<MessageDetailData>> response) {
                        super.onError(response);
                        refreshMoreSmsListener.onRefreshMoreSmsError(response.getException().getMessage());
                    }
                });
    }


    @Override
    public void senMsg(String userId, String targetId, final Message message, final IChatSmsListener.SendSmsListener sendSmsListener) {
        // Any exception thrown while building and starting the request is caught here and no
        // listener method is called. This includes a body that is not a TextMsgBody.
        try {
            // Only text messages are sent. The content is read from the body, and the same string
            // is both signed and posted.
            String content = ((TextMsgBody) message.getBody()).getMessage();
            LinkedHashMap<String, Object> bodyParamsMap = new LinkedHashMap<>();
            bodyParamsMap.put("userId", userId);
            bodyParamsMap.put("recipientId",targetId);
            bodyParamsMap.put("content", content);
            byte[] sign = RSASignature.sign(StringUtil.getUrlParamsByMap(bodyParamsMap).getBytes());
            OkGo.<ResponseData>post(HttpConstant.MESSAGE_SEND)
                    .headers("sign", Base64Util.encode(sign))
                    .params("userId", userId)
                    .params("recipientId", targetId)
                    .params("content", content)
                    .execute(new ResponseCallback<ResponseData>() {
                        @Override
                        public void onSuccess(Response<ResponseData> response) {
                            // A reply counts as delivered only when the server's code is 1000. Any
                            // other code, like a transport error, reports the original message
                            // object back as failed.
                            if (response.body().code == 1000) {
                                sendSmsListener.onSendSmsSuccess(message);
                            } else {
                                sendSmsListener.onSendSmsError(message);
                            }
                        }

                        @Override
                        public void onError(Response<ResponseData> response) {
                            super.onError(response);
                            sendSmsListener.onSendSmsError(message);
                        }
                    });
        } catch (Exception e) {
        }
    }


    /**
     * Builds display messages from one page of history. Each row's text goes into a new
     * TextMsgBody with type TEXT. UUIDs are random and sent times are the current clock, not
     * values taken from the row.
     */
    public List<Message> setMessage(String currentUserId, String targetId, String targetIcon, MessageDetailData messageData) {
        Message message;
        List<Message> messages = new LinkedList<>();
        for (MessageDetailData.RowsBean row : messageData.getRows()) {
            message = new Message();
            // A row whose userId equals the current user becomes an outgoing message with the
            // user's own icon. Any other row becomes an incoming message with the target's icon.
            if (row.getUserId().equals(currentUserId)) {
                //自己发
                message = getBaseSendMessage(MsgType.TEXT, currentUserId, targetId);

            } else {
                //对方发
                message = getBaseReceiveMessage(MsgType.TEXT, currentUserId, targetId, targetIcon);
            }
            TextMsgBody body = new TextMsgBody();
            body.setMessage(row.getContent());
            message.setBody(body);
            // Inserting at index 0 reverses the row order. Rows [r1, r2, r3] become the list [r3,
            // r2, r1].
            messages.add(0, message);
        }
        return messages;
    }

    /**
     * The caller passes currentUserId as this method's targetId and the chat target as its
     * senderId. So an incoming message has the other party as sender and the current user as
     * target.
     */
    private Message getBaseReceiveMessage(MsgType msgType, String targetId, String senderId, String icon) {
        Message message = new Message();
        message.setIcon(icon);
        message.setUuid(UUID.randomUUID() + "");
        message.setSenderId(senderId);
        message.setTargetId(targetId);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(MsgSendStatus.SENDING);
        message.setMsgType(msgType);
        return message;
    }

    private Message getBaseSendMessage(MsgType msgType, String senderId, String targetId) {
        Message message = new Message();
        // The icon is read through UserUtil from the application instance, not from the row.
        message.setIcon(UserUtil.getUserIcon(MyApplication.instance));
        message.setUuid(UUID.randomUUID() + "");
        message.setSenderId(senderId);
        message.setTargetId(targetId);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(MsgSendStatus.SENT);
        message.setMsgType(msgType);
        return message;
    }
}
