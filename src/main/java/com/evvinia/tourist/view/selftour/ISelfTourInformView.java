/*
 * Contract for a report form on one self-tour. Getters supply the id, reason and photo list, and
 * callbacks report submission and upload outcomes, with an upload returning a URL.
 */
package com.evvinia.tourist.view.selftour;

import java.util.List;

public interface ISelfTourInformView {
    String getSfId();

    List<String> getPhotoList();

    String getReason();

    void subInfoSuccess(String content);

    void subInfoError(String message);

    void uploadSuccess(String url);

    void uploadError(String message);

    void showProgress(String content);

    void hideProgress();

    String getLoadingDialog();
}
