/*
 * Declares loading chat messages between two account ids, taking a page and size each time.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IImChatListener;

public interface IIMChatModel {

    void loadMsgData(int page, int size, String myAccountID, String chatTVAccountID, IImChatListener.OnLoadMsgDataListener onLoadMsgDataListener);

}
