package com.evvinia.tourist.bean;

/**
 * The newest app version: number, release notes, download URL, and whether updating is
 * needed (isUpdate) and partial (isPart).
 */
public class VersionData {

    private String content;
    private String downloadUrl;
    /**
     * Both flags are ints and read 0 when absent. A missing flag cannot be told apart from a sent
     * 0.
     */
    private int isPart;
    private int isUpdate;
    private String version;

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getIsPart() {
        return isPart;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public String getVersion() {
        return version;
    }
}
