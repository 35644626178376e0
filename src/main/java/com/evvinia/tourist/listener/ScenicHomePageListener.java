/*
 * Holds four nested callback interfaces, one for each request made by the scenic home page. Each
 * interface pairs an error method that takes a String with a success method that takes that
 * request's result. Callers implement only the interface they need.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.CollectListBean;
import com.evvinia.tourist.bean.ScenicUserDetailBean;

public class ScenicHomePageListener {

    /**获取景区管理员详情*/
    public interface OnGetScenicUserDetail{

        void onGetScenicUserDetailError(String error);

        void onGetScenicUserDetailSuccess(ScenicUserDetailBean scenicUserDetailBean);

    }

    /**用户关注*/
    public interface OnUserAttention{

        void onUserAttentionError(String error);

        /**
         * Success gives a String, not a bean, and the cancel pair below does the same.
         */
        void onUserAttentionSuccess(String success);

    }

    /**取消用户关注*/
    public interface OnCancelAttention{

        void onCancelAttentionError(String error);

        void onCancelAttentionSuccess(String success);

    }

    /**获取datagrid数据*/
    public interface OnGetDataGridData{

        void onGetDataGridDataError(String error);

        /**
         * Grid data comes back as a CollectListBean.
         */
        void onGetDataGridDataSuccess(CollectListBean collectListBean);

    }

}
