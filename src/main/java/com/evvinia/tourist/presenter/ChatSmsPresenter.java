/*
 * Sends chat messages and loads a conversation's history page by page between the view's sender
 * and target ids. getMsgList resets paging to the first page and delivers the list with a total
 * count, while getMsgMoreList moves to the next page and appends. senMsg posts one Message and
 * gets a Message back on both success and error. page and rows are shared by both list calls, so
 * after a refresh the next "more" load asks for page 2 again.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.Message;
import com.evvinia.tourist.listener.IChatSmsListener;
import com.evvinia.tourist.model.ChatSmsModelImpl;
import com.evvinia.tourist.model.IChatSmsModel;
import com.evvinia.tourist.view.IChatSmsView;

import java.util.List;

public class ChatSmsPresenter extends BasePresenter<IChatSmsView> {

    IChatSmsView iChatSmsView;
    IChatSmsModel iChatSmsModel;
    //分页/
    int page = 1;
    //个数
    int rows = 10;

    public ChatSmsPresenter(IChatSmsView iChatSmsView) {
        this.iChatSmsView = iChatSmsView;
        iChatSmsModel = new ChatSmsModelImpl();

    }

    public void senMsg(Message mSave) {
        getView().showProgress();
        // Sender and target ids are read from the view at call time; the error path hands back a
        // Message rather than text.
        iChatSmsModel.senMsg(getView().getSendId(), getView().getTargetId(), mSave, new IChatSmsListener.SendSmsListener() {
            @Override
            public void onSendSmsSuccess(Message mReceiver) {
                if(isViewAttached()){
                    getView().sendSmsSuccess( mReceiver );
                    getView().hideProgress();
                }
            }

            @Override
            public void onSendSmsError(Message mMessage) {
                if(isViewAttached()){
                    getView().sendSmsError( mMessage );
                    getView().hideProgress();
                }
            }
        });
    }

    //重置分页标记 /
    public void getMsgList() {
        page = 1;
        getView().showProgress();
        // The target icon goes to the model with the ids; each refresh asks for page 1 with 10
        // rows.
        iChatSmsModel.getMsg(getView().getSendId(), getView().getTargetId(), getView().getTargetIcon(), page, rows, new IChatSmsListener.RefreshSmsListener() {
            @Override
            public void onRefreshSmsSuccess(List<Message> data, int count) {
                if (isViewAttached()) {
                    getView().getChatListSuccess(data,count);
                    getView().hideProgress();
                }
            }

            @Override
            public void onRefreshSmsError(String error) {
                if (isViewAttached()) {
                    getView().getChatListError( error );
                    getView().hideProgress();
                }
            }
        });
    }

    public void getMsgMoreList() {
        // The page is advanced before the request and rolled back on error, so a failed load is
        // retried on the next call.
        page++;
        // Captured so the error callback can tell whether another call has moved page since this
        // request was made.
        final int requestedPage = page;
        getView().showProgress();
        iChatSmsModel.getMsgMore(getView().getSendId(), getView().getTargetId(), getView().getTargetIcon(), page, rows, new IChatSmsListener.RefreshMoreSmsListener() {
            @Override
            public void onRefreshMoreSmsSuccess(List<Message> data) {
                if (isViewAttached()) {
                    getView().getChatMoreListSuccess(data);
                    getView().hideProgress();
                }
            }

            @Override
            public void onRefreshMoreSmsError(String error) {
                // Example: page is 1, this call makes it 2 and fails while still 2, so it returns
                // to 1; if getMsgList reset page to 1 meanwhile, 1 != 2 and no rollback happens.
                // The rollback runs even when the view is detached.
                if (page == requestedPage) {
                    page--;
                }
                if (isViewAttached()) {
                    getView().getChatMoreListError( error );
                    getView().hideProgress();
                }
            }
        });


    }


}
