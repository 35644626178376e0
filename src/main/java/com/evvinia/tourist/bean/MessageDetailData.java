package com.evvinia.tourist.bean;

import java.util.List;

/**
 * One page of a private-letter conversation (newest first) and its total count.
 */
public class MessageDetailData {

    /**
     * Rows come newest first, so a chat shown with the oldest at the top must reverse each page.
     */
    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public static class RowsBean {

        private String userId;
        private String content;

        public String getUserId() {
            return userId;
        }

        public String getContent() {
            return content;
        }
    }
}
