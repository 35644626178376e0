/*
 * Holds callbacks for video search results: a first load, load more, recommended videos, liking,
 * hot people and recommended people. Each interface has one success and one failure method.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.ScenicUserDetailBean;
import com.evvinia.tourist.bean.SearchHotPeopleBean;
import com.evvinia.tourist.bean.VideoSearchData;

import java.util.List;

/**
 * @classname: ISearchResultListener
 * @describe: 视频搜索
 */
public class ISearchResultListener {
    public interface GetData {
        void onGetDataSuccess(List<VideoSearchData.RowsBean> list, int totalPage);

        void onGetDataFaild(String message);
    }

    public interface LoadMore {
        /**
         * Load-more passes only the rows, without the total page count that GetData carries.
         */
        void onLoadMoreSuccess(List<VideoSearchData.RowsBean> rowsBeans);

        void onLoadMoreFaild(String message);
    }

    public interface GetRecommendData {
        /**
         * Has the same shape as GetData: the rows plus the total page count.
         */
        void onGetRecommendDataSuccess(List<VideoSearchData.RowsBean> list, int totalPage);

        void onGetRecommendDataFaild(String message);
    }

    public interface OnLikeListener {
        void onLikeSuccess(String result);
        void onLikeError(String error);
    }

    public interface GetHotPeopleDataListener {
        /**
         * Hot people arrive as one SearchHotPeopleBean, while recommended people arrive as a list
         * of ScenicUserDetailBean.
         */
        void onGetHotPeopleDataSuccess(SearchHotPeopleBean hotPeopleDataList);

        void onGetHotPeopleDataFaild(String message);
    }

    public interface GetRecommendPeopleDataListener {

        void onGetRecommendPeopleDataSuccess(List<ScenicUserDetailBean> list);

        void onGetRecommendPeopleDataFaild(String message);
    }

}
