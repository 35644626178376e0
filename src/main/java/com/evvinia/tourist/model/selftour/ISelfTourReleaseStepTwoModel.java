/*
 * Contract for the second release step: upload one picture file and report the outcome.
 */
package com.evvinia.tourist.model.selftour;

import com.evvinia.tourist.listener.IReportListener;

import java.io.File;

public interface ISelfTourReleaseStepTwoModel {

    void uploadPicture(File file,IReportListener.UpLoadPicListener listener);

}
