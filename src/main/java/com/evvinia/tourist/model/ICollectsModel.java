/*
 * Declares loading a page of a user's collected items and setting a like on one of them, each with
 * its own listener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ICollectsListener;

public interface ICollectsModel {

    void getCollectsData(String userId, int page, int rows, ICollectsListener.CollectsDataListener collectsDataListener);

    void likeCollects(String userId, String noteId, String sceneryId, boolean isLiked, ICollectsListener.OnCollectsLikeListener onCollectsLikeListener);
}
