/*
 * Contract for the third release step: upload one picture file and report the outcome.
 */
package com.evvinia.tourist.model.selftour;

import com.evvinia.tourist.listener.IReportListener;

import java.io.File;

public interface ISelfTourReleaseStepThreeModel {

    void uploadPicture(File file, IReportListener.UpLoadPicListener listener);

}
