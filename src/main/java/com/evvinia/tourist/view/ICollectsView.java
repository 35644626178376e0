/*
 * Supplies a user id and progress hooks, and has separate callbacks for the first collection list
 * and for each appended page.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.CollectListBean;

public interface ICollectsView {
    void showProgress(String msg);

    void hideProgress();

    String getLoadingDialog();

    String getUserId();

    /**
     * 我的收藏
     * @param
     */
    void getCollectsListSuccess(CollectListBean  collectListBean);
    /**
     * Errors arrive as plain text, with no page or position attached.
     */
    void getCollectsListError(String msg);
    /**
     * 加载更多
     * @param collectListBean
     */
    void getCollectsMoreListSuccess(CollectListBean collectListBean);
    void getCollectsMoreListError(String msg);
}
