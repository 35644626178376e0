/*
 * Requests the message list, marks messages as read and deletes messages, with unsigned POST
 * requests run asynchronously through OkGo. The list methods send recipientId, page and rows, and
 * pass the body's result to the listener without checking its code. Deletion sends either one
 * message id or the current user's id.
 */
package com.evvinia.tourist.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.MessageListData;
import com.evvinia.tourist.bean.ResponseData;
import com.evvinia.tourist.callback.ResponseCallback;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.listener.IMessageListener;
import com.evvinia.tourist.untils.UserUtil;

public class MessageModelImpl implements IMessageModel {

    @Override
    public void getMessageList(String recipientId, int pageNum, int pageSize, int messageType, IMessageListener.MessageListener messageListener) {
        // No "sign" header is built for these message requests.
        PostRequest postRequest = OkGo.<ResponseData<MessageListData>>post(HttpConstant.MESSAGE_LIST);

        // The page number is sent as "page" and the page size as "rows".
        postRequest.params("recipientId",recipientId)
                .params("page",pageNum)
                .params("rows",pageSize);

        postRequest.execute(new ResponseCallback<ResponseData<MessageListData>>() {
            @Override
            public void onSuccess(Response<ResponseData<MessageListData>> response) {
                // Any response the base callback treats as success is passed on, with the body's
                // result as it is.
                messageListener.onMessageSuccess(response.body().result);
            }

            @Override
            public void onError(Response<ResponseData<MessageListData>> response) {
                super.onError(response);
                messageListener.onMessageError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void getMessageMoreList(String recipientId, int pageNum, int pageSize, int messageType, IMessageListener.MessageListener messageListener) {
        // Builds the same request as getMessageList and reports to the same success and error
        // methods, so the caller has to track which page it asked for.
        PostRequest postRequest = OkGo.<ResponseData<MessageListData>>post(HttpConstant.MESSAGE_LIST);

        postRequest.params("recipientId",recipientId)
                .params("page",pageNum)
                .params("rows",pageSize);

        postRequest.execute(new ResponseCallback<ResponseData<MessageListData>>() {
            @Override
            public void onSuccess(Response<ResponseData<MessageListData>> response) {
                messageListener.onMessageSuccess(response.body().result);
            }
            @Override
            public void onError(Response<ResponseData<MessageListData>> response) {
                super.onError(response);
                messageListener.onMessageError(response.getException().getMessage());
            }
        });
    }

    @Override
    public void messageClick(String messageID,String outMessageId) {
        // Marks one message as read by its outMessageId. Both callbacks do nothing beyond the
        // defaults, so the caller is not told the outcome.
        OkGo.<ResponseData<MessageListData>>post(HttpConstant.MESSAGE_READ)
                .params("id",outMessageId)
                .execute(new ResponseCallback<ResponseData<MessageListData>>() {
                    @Override
                    public void onSuccess(Response<ResponseData<MessageListData>> response) { }

                    @Override
                    public void onError(Response<ResponseData<MessageListData>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void messageDelete(String outMessageId,IMessageListener.MessageDeleteListener messageDeleteListener) {
        PostRequest postRequest = OkGo.<ResponseData>post(HttpConstant.MESSAGE_DELETE);
        // A null or empty id takes the else branch; for example, "" sends recipientId set to the
        // current user's id instead of an id.
        if (outMessageId != null && !outMessageId.isEmpty()){
            postRequest.params("id",outMessageId);
        }else {
            postRequest.params("recipientId",UserUtil.getUserIdStr(MyApplication.instance));
        }
        postRequest.execute(new ResponseCallback<ResponseData>() {
            @Override
            public void onSuccess(Response<ResponseData> response) {
                // Reports the body's message whatever its code.
                messageDeleteListener.onMessageDeleteSuccess(response.body().message);
            }
            @Override
            public void onError(Response<ResponseData> response) {
                super.onError(response);
                // A transport failure reports the exception message.
                messageDeleteListener.onMessageDeleteError(response.getException().getMessage());
            }
        });

    }
}
