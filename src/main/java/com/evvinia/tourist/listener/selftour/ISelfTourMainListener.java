/*
 * Callbacks for the main list page: loading the list, reading how many items the user may publish,
 * and checking whether the user is a guide. The last interface has only one method.
 */
package com.evvinia.tourist.listener.selftour;

import com.evvinia.tourist.bean.selftour.SelfTourListBean;

public class ISelfTourMainListener {

    /**数据加载*/
    public interface OnLoadDataListener{

        void onLoadDataError(String error);

        void onLoadDataSuccess(SelfTourListBean listBean);

    }

   /**获取用户所允许发布的导览主题数量*/
    public interface OnGetUserSelfTourSizeListener{

        void onGetUserSelfTourSizeError(String error);

        /**
         * The allowed count arrives as a String, not as a number.
         */
        void onGetUserSelfTourSizeSuccess(String success);

    }

    /**获取用户是否是导游*/
    public interface OnGetUserIsGuideListener{

        /**
         * There is no separate error method; the outcome is reported only through this boolean.
         */
        void onGetUserIsGuideOver(boolean isGuide);

    }
}
