/*
 * Supplies a user id and progress hooks, and has separate callbacks for the first followed list
 * and for each appended page, each paired with an error callback.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.FollowListBean;

public interface IFollowView {
    void showProgress(String msg);

    void hideProgress();

    String getLoadingDialog();

    String getUserId();

    /**
     * 我的关注
     * @param followListBean
     */
    void getFollowListSuccess(FollowListBean  followListBean);
    void getFollowListError(String msg);
    /**
     * 加载更多
     * @param followListBean
     */
    void getFollowMoreListSuccess(FollowListBean followListBean);
    void getFollowMoreListError(String msg);
}
