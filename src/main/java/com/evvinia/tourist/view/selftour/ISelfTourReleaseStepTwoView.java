/*
 * Second release step: supplies a banner list and a slogan, and each upload reports a URL or an
 * error message.
 */
package com.evvinia.tourist.view.selftour;

import java.util.List;

public interface ISelfTourReleaseStepTwoView {
    List<String> getBannerList();

    String getSlogan();

    void uploadSuccess(String url);

    void uploadError(String message);

    String getLoadingDialog();

    void showProgress(String content);

    void hideProgress();
}
