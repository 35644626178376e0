/*
 * Holds one callback for loading chat messages. Success delivers a list of IMSendMsgBean, and
 * failure delivers an error string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.IMSendMsgBean;

import java.util.List;

/**
 * @classname: IImChatListener
 * @describe: IM聊天页面接口
 */
public class IImChatListener {

    public interface OnLoadMsgDataListener {
        void onLoadMsgDataSuccess(List<IMSendMsgBean> imSendMsgBean);

        void onLoadMsgDataError(String error);
    }

}
