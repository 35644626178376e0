/*
 * Callbacks for loading the blacklist and for removing a user from it. Both success methods carry
 * no data; only the error methods carry a message.
 */
package com.evvinia.tourist.listener;

public class IBlackListManageListener {

    /**
     * 拉取黑名单接口
     */
    public interface OnLoadBlackListDataListener{
        void onLoadBlackListDataSuccess();
        void onLoadBlackListDataError(String error);
    }

    /**
     * 移除放入黑名单用户接口
     */
    public interface  OnRemoveBlackUserListener{
        void onRemoveBlackUserSuccess();
        void onRemoveBlackUserError(String error);
    }
}
