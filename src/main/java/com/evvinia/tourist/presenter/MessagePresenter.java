/*
 * Loads the user's messages in pages of ten, deletes single messages and reports a message as
 * clicked, each through a message model built at construction. The user id and read type are taken
 * from the view when each request starts. Model results reach the view only while one is attached.
 * The first-page and load-more calls share one page counter, so a refresh always restarts paging
 * at one.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.MessageListData;
import com.evvinia.tourist.listener.IMessageListener;
import com.evvinia.tourist.model.IMessageModel;
import com.evvinia.tourist.model.MessageModelImpl;
import com.evvinia.tourist.view.IMessageView;

public class MessagePresenter extends BasePresenter<IMessageView> {

    IMessageView iMessageView;
    IMessageModel iMessageModel;

    public MessagePresenter(IMessageView iMessageView) {
        this.iMessageView = iMessageView;
        iMessageModel=new MessageModelImpl();
    }


    /**
     * Page counter shared by getMessageList and getMessageMoreList; rows is the fixed batch size
     * sent with every request.
     */
    int page=1;
    int rows=10;
    public void getMessageList() {
        // A refresh discards whatever page earlier load-more calls reached.
        page=1;
        iMessageModel.getMessageList(getView().getUserId_2(), page, rows, getView().getReadType(), new IMessageListener.MessageListener() {
            @Override
            public void onMessageSuccess(MessageListData messageListData) {
                // The model may answer after the view has gone, so this check keeps the result
                // from going to a missing view.
                if(isViewAttached()){
                    getView().getMessageDataSuccess(messageListData);
                }
            }

            @Override
            public void onMessageError(String message) {
                if(isViewAttached()){
                    getView().getMessageDataError(message);
                }
            }
        });
    }

    public void getMessageMoreList() {
        // The counter is advanced before the request so the model is asked for the next page, and
        // requestedPage remembers the value this call produced.
        page+=1;
        final int requestedPage=page;
        iMessageModel.getMessageMoreList(getView().getUserId_2(), page, rows, getView().getReadType(), new IMessageListener.MessageListener() {
            @Override
            public void onMessageSuccess(MessageListData messageListData) {
                if(isViewAttached()){
                    getView().getMessageMoreDataSuccess(messageListData);
                }
            }

            @Override
            public void onMessageError(String message) {
                // Only this call's step is rolled back. If page 3 fails, page returns to 2 and the
                // next load-more asks for 3 again. If a refresh set page to 1 in the meantime, 3
                // != 1 and the refreshed value is kept.
                if(page==requestedPage){
                    page-=1;
                }
                if(isViewAttached()){
                    getView().getMessageMoreDataError(message);
                }
            }
        });
    }

    public void messageClick(String messageId){
        // No listener is passed, so the view gets no outcome for this call.
        iMessageModel.messageClick(getView().getUserId_2(),messageId);
    }

    /**
     * id and position are echoed back on success so the view can match the removed row. Both
     * callbacks hide the progress dialog shown here, but only while the view is attached.
     */
    public void messageDelete(final String id, final int position) {
        getView().showProgress(getView().getLoadingDialog());
        iMessageModel.messageDelete(id, new IMessageListener.MessageDeleteListener() {
            @Override
            public void onMessageDeleteSuccess(String message) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().messageDeleteSuccecs(id,position);
                }
            }

            @Override
            public void onMessageDeleteError(String message) {
                if(isViewAttached()){
                    getView().hideProgress();
                    getView().messageDeleteError(message);
                }
            }
        });
    }
}
