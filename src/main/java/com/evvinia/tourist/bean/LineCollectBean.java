/*
 * Read-only holder with no setters, so rows and total are filled from outside this class; until
 * then rows stays null and total 0.
 */
package com.evvinia.tourist.bean;

import java.util.List;

/**
 * One page of collected travel lines and the total count.
 */
public class LineCollectBean {

    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public static class RowsBean {

        private String id;
        private String title;
        private String path;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPath() {
            return path;
        }
    }
}
