package com.evvinia.tourist.bean;

/**
 * One page of videos; T is the row list type, with the total count.
 */
public class VideoSearchData<T> {

    /**
     * As with TravelNotesData, T is erased at runtime, so the filler needs the full parameterized
     * type to build RowsBean rows.
     */
    private T rows;
    private int total;

    public T getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One video: id, title, content, cover path, file URL, two lengths in milliseconds,
     * likes, and whether the current user liked it.
     */
    public static class RowsBean {

        private int applaudNum;
        /**
         * This is false when absent, so a missing value reads as not liked.
         */
        private boolean applaudType;
        private String content;
        private String fileUrl;
        private String id;
        private String path;
        private String title;
        /**
         * Both lengths are in milliseconds, e.g. 90000 for one and a half minutes. They are 0 when
         * absent.
         */
        private long videotime;
        private long videotime2;

        public int getApplaudNum() {
            return applaudNum;
        }

        public boolean isApplaudType() {
            return applaudType;
        }

        public String getContent() {
            return content;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public String getTitle() {
            return title;
        }

        public long getVideotime() {
            return videotime;
        }

        public long getVideotime2() {
            return videotime2;
        }
    }
}
