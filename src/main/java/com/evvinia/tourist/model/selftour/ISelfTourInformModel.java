/*
 * Contract for reporting a self-tour: upload each picture file, then submit the report with a
 * reason and the list of uploaded picture references.
 */
package com.evvinia.tourist.model.selftour;

import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.listener.selftour.ISelfTourInformListener;

import java.io.File;
import java.util.List;

public interface ISelfTourInformModel {

    void uploadPicture(File file, IReportListener.UpLoadPicListener listener);

    void subInfo(String userId, String untitledId, String selectReason,
                 List<String> pictureList, ISelfTourInformListener.OnSubInformListener listener);


}
