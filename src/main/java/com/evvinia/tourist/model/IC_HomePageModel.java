/*
 * Declares uploading an error message with no callback, and a version check that reports to
 * CheckVersion.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IHomePageListener;

public interface IC_HomePageModel {
    void uploadErrorlog(String errorMessage);

    void checkVersion(String versionStr, IHomePageListener.CheckVersion checkVersionListener);
}
