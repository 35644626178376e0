package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.CollectListBean;
import com.evvinia.tourist.bean.ScenicUserDetailBean;

/**
 * Scenic area home page contract covering details, a paged video or note grid, and following.
 */
public interface IScenicHomePageView {
    /**
     * 获取景区信息
     * @param scenicUserDetailBean 信息
     */
    void getScenicUserDetailSuccess(ScenicUserDetailBean scenicUserDetailBean);
    void getScenicUserDetailError(String msg);
    /**
     * Every request on this page is keyed by this id.
     */
    String  getScenicId();
    /**
     * 获取video/note数据
     * @param collectListBean 数据实体
     */
    void getDataGridDataSuccess(CollectListBean collectListBean);
    void getDataGridDataError(String msg);
    /**
     * 加载更多video/note
     * @param collectListBean 数据实体
     */
    void getDataGridDataMoreSuccess(CollectListBean collectListBean);
    void getDataGridDataMoreError(String msg);
    /**
     * 关注
     * @param isAttent true=="已关注"
     * @param msg 返回信息
     */
    void attentionSuccess(boolean isAttent, String msg);
    /**
     * The error callback also carries isAttent, so the view can restore the following state it had
     * before.
     */
    void attentionError(boolean isAttent, String msg);
}
