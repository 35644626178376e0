/*
 * Wraps one server page: a rows value of caller-chosen type T and the total count, with RowsBean
 * describing a single note. Nothing here sets a field, so all values are read-only through this
 * API. Unset values read null, 0 or 0L.
 */
package com.evvinia.tourist.bean;

/**
 * One page of travel notes; T is the row list type, with the total count.
 */
public class TravelNotesData<T> {

    private T rows;
    private int total;

    public T getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One note: title, content, cover path, labels as a JSON text, counts and author.
     */
    public static class RowsBean {

        /**
         * Counts are ints that read 0 when absent, so a real zero cannot be told apart from a
         * missing count.
         */
        private int applaudNum;
        private int collectNum;
        private int commentNum;
        private String content;
        /**
         * Kept as a long; 0 when not present.
         */
        private long createTime;
        private String id;
        /**
         * The labels come as one JSON text, not a list. A reader must parse it before using single
         * labels, and must handle null.
         */
        private String labels;
        private String path;
        private String title;
        private String userIco;
        private String userNickName;

        public int getApplaudNum() {
            return applaudNum;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getLabels() {
            return labels;
        }

        public String getPath() {
            return path;
        }

        public String getTitle() {
            return title;
        }

        public String getUserIco() {
            return userIco;
        }

        public String getUserNickName() {
            return userNickName;
        }
    }
}
