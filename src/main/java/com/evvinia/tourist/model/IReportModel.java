/*
 * Declares report submission, which takes its three file arguments as Strings, and a picture
 * upload that takes a File.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IReportListener;

import java.io.File;

public interface IReportModel {
    void sendReoprt(String userId, String targetId, int type, String content, String file1, String file2, String file3, IReportListener.ReportListener listener);
    void uploadPicture(File file, IReportListener.UpLoadPicListener listener);
}
