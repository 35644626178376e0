/*
 * Callbacks for the favourites list: loading it as a CollectListBean and liking an entry, each
 * with a success result or an error text.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.CollectListBean;

public class ICollectsListener {

    /**
     * 获取收藏列表
     */
    public interface CollectsDataListener{
        void getCollectsDataSuccess(CollectListBean data);
        void getCollectsDataError(String error);
    }

    /**
     * 点赞操作接口
     */
    public interface OnCollectsLikeListener{
        void CollectsLikeSuccess(String data);
        void CollectsLikeError(String error);
    }
}
