/*
 * Declares two trip-list fetches for a user with identical paging arguments and one shared
 * listener type.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IStrokeIngListener;

public interface IStrokeIngModel {
    void getStrokeIngList(String userId, int pageIndex, int pageSize, IStrokeIngListener.OnGetStrokeListListener listener);

    void getStrokeEdList(String userId, int pageIndex, int pageSize, IStrokeIngListener.OnGetStrokeListListener listener);
}
