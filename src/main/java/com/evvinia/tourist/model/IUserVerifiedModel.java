/*
 * Declares verification calls: loading by user id, uploading a picture through IReportListener's
 * upload listener, and submitting two images, each by URL and id, with name, unit and job.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.listener.IUserVerifiedListener;

import java.io.File;

public interface IUserVerifiedModel {
    void loadUserVerified(String userId, IUserVerifiedListener.OnLoadUserVerifiedListener listener);

    void uploadPicture(File file, IReportListener.UpLoadPicListener listener);

    void submitVerified(String userId, String positiveFileUrl, String obverseFileUrl, String positiveFileId, String obverseFileId, String name, String unit, String job, IUserVerifiedListener.OnSubmitVerifiedListener listener);
}
