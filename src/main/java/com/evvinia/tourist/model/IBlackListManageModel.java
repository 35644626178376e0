/*
 * Declares removing one user from another's blacklist, which takes no listener, and loading a page
 * of listed users with a callback.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IBlackListManageListener;

public interface IBlackListManageModel {

    void removeBlackUser(String userId, String userIdOpposite);
    void loadBlackListData(String userId,int page, int rows, IBlackListManageListener.OnLoadBlackListDataListener onLoadBlackListDataListener);
}
