/*
 * Holds callbacks for sending a user report and for uploading a picture. A successful upload
 * passes the picture's URL.
 */
package com.evvinia.tourist.listener;

/**
 * @classname: IReportListener
 * @describe: 用户举报
 */
public class IReportListener {
    public interface ReportListener {
        void sendReportSuccess(String result);
        void sendReportError(String error);
    }

    public interface UpLoadPicListener {
        void UpLoadPicSuccess(String picUrl);
        void UpLoadPicError(String error);
    }
}
