/*
 * One callback pair for a video search. On success the caller gets the result rows and a separate
 * int size.
 */
package com.evvinia.tourist.listener.selftour;

import com.evvinia.tourist.bean.VideoSearchData;

import java.util.List;

public class ISelfTourFilterVideoListener {

    /**视频搜索*/
    public interface OnSearchVideoListener{

        void onSearcherVideoError(String error);

        /**
         * The size is passed on its own, so it need not equal the length of the rows list.
         */
        void onSearcherVideoSuccess(List<VideoSearchData.RowsBean> rowsBean, int size);

    }
}
