package com.evvinia.tourist.bean;

import java.util.List;

/**
 * One page of the user's draft notes and the total count.
 */
public class DraftsData {

    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public static class RowsBean {

        /**
         * A row holds only id and path; the template and module contents are in DraftsDetailData.
         */
        private String id;
        private String path;

        public String getId() {
            return id;
        }

        public String getPath() {
            return path;
        }
    }
}
