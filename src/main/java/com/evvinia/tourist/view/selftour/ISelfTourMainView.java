/*
 * Contract for the self-tour list screen: getters supply a search term, start and end addresses
 * and a date range as long values, and the re methods return nothing.
 */
package com.evvinia.tourist.view.selftour;

import com.evvinia.tourist.bean.selftour.SelfTourListBean;

public interface ISelfTourMainView {
    String getSearch();

    String getStartAddress();

    String getEndAddress();

    void reStartAddress();

    void reEndAddress();

    long getStartDate();

    long getEndDate();

    void reDate();

    void loadDataSuccess(SelfTourListBean listBean);

    void loadDataError(String message);

    /**
     * Further-page loads have their own callback pair, separate from the first load.
     */
    void loadDataMoreSuccess(SelfTourListBean listBean);

    void loadDataMoreError(String message);

    void getUserSelfTourSizeSuccess(String tips);

    void getUserSelfTourSizeError(String message);

    void onGetUserIsGuideOver(boolean isGuide);
}
