/*
 * Loads one page of chat history between two users through an IMChatModelImpl. Both user ids are
 * taken from the view at request time, and the loaded messages or the error go back to it while it
 * is attached.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.IMSendMsgBean;
import com.evvinia.tourist.listener.IImChatListener;
import com.evvinia.tourist.model.IIMChatModel;
import com.evvinia.tourist.model.IMChatModelImpl;
import com.evvinia.tourist.view.IIMChatView;

import java.util.List;

public class IMChatPresenter extends BasePresenter<IIMChatView> {
    private IIMChatView mIIMChatView;
    private IIMChatModel mIIMChatModel;

    /**
     * Page size for history requests. The page number itself is chosen by whoever calls
     * loadMsgData.
     */
    private int row = 15;

    public IMChatPresenter(IIMChatView iIMChatView) {
        this.mIIMChatView = iIMChatView;
        mIIMChatModel = new IMChatModelImpl();
    }

    public void loadMsgData(int page){
        mIIMChatModel.loadMsgData(page, row, mIIMChatView.getMyUserId(), mIIMChatView.getToUserId(), new IImChatListener.OnLoadMsgDataListener() {
            @Override
            public void onLoadMsgDataSuccess(List<IMSendMsgBean> msgBeans) {
                // Replies go to the view passed to the constructor rather than to getView(), but
                // still only after the attachment check.
                if (isViewAttached()) {
                    mIIMChatView.loadMsgDataSuccess(msgBeans);
                }
            }

            @Override
            public void onLoadMsgDataError(String message) {
                if (isViewAttached()) {
                    mIIMChatView.loadMsgDataError(message);
                }
            }
        });
    }
}
