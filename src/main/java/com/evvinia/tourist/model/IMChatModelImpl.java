/*
 * Reads stored chat messages from the local LitePal database, with no network call, newest first.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.bean.IMSendMsgBean;
import com.evvinia.tourist.listener.IImChatListener;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindMultiCallback;

public class IMChatModelImpl implements IIMChatModel {
    @Override
    public void loadMsgData(int page, int size, String myAccountID, String chatTVAccountID,
                            IImChatListener.OnLoadMsgDataListener onLoadMsgDataListener) {
        // Only rows with exactly this owner and other account match. page goes straight to offset
        // as a row count, so size 20 with page 40 returns rows 41 to 60.
        LitePal.where("msgOwnAccount = ? and msgOtherAccount = ?", myAccountID, chatTVAccountID)
                .order("sendTime desc")
                .limit(size)
                .offset(page)
                .findAsync(IMSendMsgBean.class).listen(new FindMultiCallback() {
            @Override
            public <T> void onFinish(List<T> t) {
                // Any non-empty result counts as success. An empty one, even for the first load,
                // goes to onLoadMsgDataError with a fixed no-more-records text.
                if (t.size()>0) {
                    // The cast holds because findAsync was given IMSendMsgBean.class.
                    onLoadMsgDataListener.onLoadMsgDataSuccess((List<IMSendMsgBean>) t);
                }else {
                    onLoadMsgDataListener.onLoadMsgDataError("没有更多记录啦！");
                }
            }
        });
    }
}
