/*
 * Contract for the self-tour list screen: a paged, optionally filtered list query, a per-user size
 * lookup, and a token check that reports guide status.
 */
package com.evvinia.tourist.model.selftour;

import com.evvinia.tourist.listener.selftour.ISelfTourMainListener;

public interface ISelfTourMainModel {

    void loadData(int page, int rows, String searchText, String address, String latLng, long startTime, long endTime, ISelfTourMainListener.OnLoadDataListener listener);

    void getUserSelfTourSize(String userId,ISelfTourMainListener.OnGetUserSelfTourSizeListener listener);

    //查看用户是否是认证导游
    void getUserIsGuide(String accessToken, ISelfTourMainListener.OnGetUserIsGuideListener listener);

}
