/*
 * Holds a two-level page: each row is a date group with a dateKey and its dataSet of notes. total
 * counts notes, not groups. For example, a page of 2 groups holding 3 and 4 notes adds 7 toward
 * total, so the loaded count has to be summed over dataSet sizes when deciding whether more pages
 * remain.
 */
package com.evvinia.tourist.bean;

import java.util.List;

/**
 * One page of the user's notes grouped by date (dateKey), and the total number of notes.
 */
public class MyTravelData {

    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public static class RowsBean {

        private String dateKey;
        private List<DataSetBean> dataSet;

        public String getDateKey() {
            return dateKey;
        }

        public List<DataSetBean> getDataSet() {
            return dataSet;
        }

        /**
         * DataSetBean has the same six fields as MyTravelItemBean, so a note can be copied over
         * field by field.
         */
        public static class DataSetBean {

            private String id;
            private String path;
            private String title;
            private String content;
            private String userIco;
            private String nickName;

            public String getId() {
                return id;
            }

            public String getPath() {
                return path;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getUserIco() {
                return userIco;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
