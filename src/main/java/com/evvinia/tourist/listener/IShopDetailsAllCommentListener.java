/*
 * Holds one callback for a product's full comment list. It passes the ScenicCommentData list with
 * the total page count, or an error string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.ScenicCommentData;

import java.util.List;

/**
 * @classname: IShopDetailsAllCommentListener
 * @describe:获取商品全部评论数据
 */
public class IShopDetailsAllCommentListener {
    public interface ShopCommentDataListener {
        void onGetDataSuccess(List<ScenicCommentData> scenicCommentData, int totalPages);
        void onGetDataError(String error);
    }

}
