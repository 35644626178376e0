/*
 * Supplies both user ids and the typed text, and receives either the loaded message list or single
 * new messages.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.IMSendMsgBean;

import java.util.List;

public interface IIMChatView {

    void loadMsgDataSuccess(List<IMSendMsgBean> msgList);

    void loadMsgDataError(String msg);

    String getMyUserId();

    String getToUserId();

    String getEditMsg();

    void addNewMsg(IMSendMsgBean data);

}
