/*
 * Holds welcome screen callbacks: a token check with argument-free success and error, welcome info
 * delivery with no error method, and a message-count completion signal.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.WelcomePageInfoBean;

/**
 * @classname: IWelcomeListener
 * @describe: 欢迎界面接口
 */
public class IWelcomeListener {
    public interface OnTokenCheck{
        void onTokenCheckSuccess();

        void onTokenCheckError();

    }

    public interface OnGetWelcomeInfo {
        void onGetWelcomeInfoSuccess(WelcomePageInfoBean data);
    }

    public interface OnGetMsgCount
    {
        void onGetMsgCountOver();
    }

}
