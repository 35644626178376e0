/*
 * Holds scenic-area callbacks for banners, searches, loading more results, tags and a second
 * scenic-area search. Each interface has one success and one failure method.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.BannerBean;
import com.evvinia.tourist.bean.ScenicAreaBean;
import com.evvinia.tourist.bean.ScenicTagBean;

import java.util.List;

public class IScenicAreaFindListener {
    public interface Banner {

        void onBannerSuccess(List<BannerBean> bannerBeans, int totalPage);

        void onBannerFaild(String message);
    }

    public interface Search {

        void onSearchSuccess(List<ScenicAreaBean> travelRecordBeans, int totalPage);

        void onSearchFaild(String message);
    }

    public interface LoadMore {

        /**
         * Load-more success passes only the list, without the total page count that the other
         * success methods here include.
         */
        void onLoadMoreSuccess(List<ScenicAreaBean> scenicAreaBeans);

        void onLoadMoreFaild(String message);
    }

    public interface ScenicTag {

        void onSearchTagSuccess(List<ScenicTagBean> scenicAreaBeans, int totalPage);

        void onSearchTagFaild(String message);
    }

   public interface ScenicArea {

       /**
        * These signatures match Search exactly, so a class implementing both interfaces serves
        * both with a single pair of methods.
        */
       void onSearchSuccess(List<ScenicAreaBean> scenicAreaBeans, int totalPage);

       void onSearchFaild(String message);
    }
}
