/*
 * Third release step, which supplies per-day line entries. Upload callbacks carry an int index so
 * that each result can be matched to its entry.
 */
package com.evvinia.tourist.view.selftour;

import com.evvinia.tourist.bean.selftour.SelfTourReleaseTimeLineDayBean;

import java.util.List;

public interface ISelfTourReleaseStepThreeView {

    List<SelfTourReleaseTimeLineDayBean> getLineDayList();

    void uploadSuccess(String url, int index);

    void uploadError(String message, int index);

    String getLoadingDialog();

    void showProgress(String content);

    void hideProgress();

    boolean checkLineDay(boolean isCheck);
}
