/*
 * Declares order cancellation with an array of reasons plus a free-text string, and a picture
 * upload that reuses IReportListener's upload listener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IReportListener;
import com.evvinia.tourist.listener.IStrokeCancelListener;

import java.io.File;

public interface IStrokeCancelModel {
    void cancelOrder(String userId, String orderId, String[] reason, String other, IStrokeCancelListener.OnCancelListener listener);
    void uploadPicture(File file, IReportListener.UpLoadPicListener listener);
}
