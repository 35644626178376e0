/*
 * Declares one collections fetch for a user, paged by index and size.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IStrokeCollectsListener;

public interface IStrokeCollectsModel {
    void getCollectData(String userId, int pageIndex, int pageSize, IStrokeCollectsListener.OnGetCollectDataListener listener);
}
