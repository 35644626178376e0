/*
 * Holds travel community callbacks for banners, search, loading more and a general data load. Each
 * interface has one success and one failure method.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.BannerBean;
import com.evvinia.tourist.bean.TravelRecordBean;

import java.util.List;

/**
 * @classname: ITravelCommunityListener
 * @describe: 游记界面接口
 */
public class ITravelCommunityListener {
    public interface Banner {

        void onBannerSuccess(List<BannerBean> bannerBeans, int totalPage);

        void onBannerFaild(String message);
    }

    public interface Search {

        void onSearchSuccess(List<TravelRecordBean> travelRecordBeans, int totalPage);

        void onSearchFaild(String message);
    }

    public interface LoadMore {

        /**
         * Load-more passes only the list; the other three success methods also pass a total page
         * count.
         */
        void onLoadMoreSuccess(List<TravelRecordBean> travelRecordBeans);

        void onLoadMoreFaild(String message);
    }

    public interface GetData {

        void onGetDataSuccess(List<TravelRecordBean> travelRecordBeans, int totalPage);

        void onGetDataFaild(String message);
    }
}
