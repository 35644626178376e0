/*
 * Declares loading a user's follow list one page of rows at a time.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IFollowListener;

public interface IFollowModel {

    void getFollowList(String userId, int page, int rows, IFollowListener.getFollowListListener getFollowListListener);
}
