package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.DraftsData;

/**
 * Drafts list contract; the first load and load more report through separate callbacks.
 */
public interface IDraftsView {
    /**
     * 获取草稿箱
     * @param data 数据实体
     * @param isReFresh isReFresh
     */
    void getDraftsSuccess(DraftsData data, int isReFresh);
    void getDraftsError(String msg);
    /**
     * 加载更多草稿箱
     * @param data 数据实体
     */
    void getDraftsMoreSuccess(DraftsData data);
    void getDraftsMoreError(String msg);
}
