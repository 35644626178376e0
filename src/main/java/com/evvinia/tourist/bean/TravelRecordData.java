/*
 * Carries one page of records as a List of RowsBean, unlike the generic page wrappers, plus the
 * total count. All fields are read through getters only. getRows returns the stored list itself,
 * so changes to it change this page.
 */
package com.evvinia.tourist.bean;

import java.util.List;

/**
 * One page of the user's favourite travel records, with the total count.
 */
public class TravelRecordData {

    /**
     * Null when the page has no rows, so callers must check it before looping.
     */
    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One travel record: title, content, cover, labels as a JSON text, counts and author.
     */
    public static class RowsBean {

        /**
         * Read as 0 when absent, so no count tells a missing value from a real zero.
         */
        private int applaudNum;
        private int commentNum;
        private String content;
        private String id;
        /**
         * One JSON text that must be parsed to get single labels; null when not sent.
         */
        private String labels;
        private String path;
        private String title;
        private String userIco;
        private String userNickName;

        public int getApplaudNum() {
            return applaudNum;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public String getContent() {
            return content;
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
