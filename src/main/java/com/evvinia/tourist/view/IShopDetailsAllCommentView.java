/*
 * All-comments contract with one refresh pair, where success gets the comment list and a page
 * count.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.ScenicCommentData;

import java.util.List;

/**
 * Des    门票商品详情所有评论界面接口
 */
public interface IShopDetailsAllCommentView {
    void RefreshCommentDataSuccess(List<ScenicCommentData> data, int pages);

    void RefreshCommentDataError(String errorMsg);
}
