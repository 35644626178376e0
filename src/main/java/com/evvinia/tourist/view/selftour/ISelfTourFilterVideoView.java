/*
 * Contract for a video search screen: getSearchTxt supplies the query, and first-page and
 * further-page results arrive through separate callbacks, each with an int total.
 */
package com.evvinia.tourist.view.selftour;

import com.evvinia.tourist.bean.VideoSearchData;

import java.util.List;

public interface ISelfTourFilterVideoView {
    void searchVideoSuccess(List<VideoSearchData.RowsBean> videoList, int total);

    void searchVideoError(String message);

    String getSearchTxt();

    void searchMoreVideoSuccess(List<VideoSearchData.RowsBean> videoList, int total);

    void searchMoreVideoError(String message);
}
