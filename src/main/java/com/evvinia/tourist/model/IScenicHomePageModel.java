/*
 * Declares a scenic page's calls keyed by scenicId and userId: a detail fetch, follow, unfollow
 * and a typed, paged grid fetch.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ScenicHomePageListener;

public interface IScenicHomePageModel {
    void getScenicUserDetail(String scenicId, String userId, ScenicHomePageListener.OnGetScenicUserDetail listener);

    void userAttention(String scenicId, String userId, ScenicHomePageListener.OnUserAttention listener);

    /**
     * Takes exactly the arguments userAttention takes; only the listener type tells the two apart.
     */
    void cancelAttention(String scenicId, String userId, ScenicHomePageListener.OnCancelAttention listener);


    void getDataGridData(int type, int page, String scenicId, String userId, ScenicHomePageListener.OnGetDataGridData listener);
}
