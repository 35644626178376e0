/*
 * Declares startup calls: a token check, startup-page info, a message count and an activity
 * counter.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IWelcomeListener;

public interface IWelcomeModel {

    void tokenCheck(String userName, IWelcomeListener.OnTokenCheck listener);

    void getStartupPageInfo(IWelcomeListener.OnGetWelcomeInfo listener);

    void getMsgCount(String userId, IWelcomeListener.OnGetMsgCount listener);

    /**
     * Takes no listener, so its outcome is not reported to the caller.
     */
    void activeStatistics(String scenicId);
}
