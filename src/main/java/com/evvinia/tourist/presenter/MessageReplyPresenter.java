/*
 * Builds its own reply model at construction. It forwards the model's success or failure message
 * to the view and drops either one when no view is attached.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IMessageReplyListener;
import com.evvinia.tourist.model.IMessageReplyModel;
import com.evvinia.tourist.model.MessageReplyModelImpl;
import com.evvinia.tourist.view.IMessageReplyView;

/**
 * Sends the reply of the reply screen through the model.
 */
public class MessageReplyPresenter extends BasePresenter<IMessageReplyView> {

    private IMessageReplyModel iMessageReplyModel;

    public MessageReplyPresenter() {
        iMessageReplyModel = new MessageReplyModelImpl();
    }

    /**
     * userId, recipientId and content go to the model unchanged. No state is kept between calls,
     * so each reply starts its own independent request.
     */
    public void reply(String userId, String recipientId, String content) {
        iMessageReplyModel.reply(userId, recipientId, content, new IMessageReplyListener.Reply() {
            @Override
            public void onReplySuccess(String message) {
                if (isViewAttached()) {
                    getView().onReplySuccess(message);
                }
            }

            @Override
            public void onReplyFaild(String message) {
                if (isViewAttached()) {
                    getView().onReplyFaild(message);
                }
            }
        });
    }
}
