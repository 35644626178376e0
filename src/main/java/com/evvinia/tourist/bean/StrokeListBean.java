package com.evvinia.tourist.bean;

import java.util.List;

/**
 * One page of the user's trips in progress, with the total count.
 */
public class StrokeListBean {

    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One trip: its order number, the line, the line status and the line type (0 group
     * tour, 1 theme tour, 2 free tour).
     */
    public static class RowsBean {

        private LineBean line;
        /**
         * lineStatus and lineType are int codes, 0 when the key is missing. For lineType, 0 then
         * reads as group tour.
         */
        private int lineStatus;
        private int lineType;
        /**
         * This order number ties the trip to its ticket order.
         */
        private String orderNo;

        public LineBean getLine() {
            return line;
        }

        public int getLineStatus() {
            return lineStatus;
        }

        public int getLineType() {
            return lineType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        /**
         * The travel line of the trip: name, introduction and pictures.
         */
        public static class LineBean {

            /**
             * An array, not a List. It is empty when the answer lists no pictures and null when
             * the key is missing.
             */
            private String[] imgs;
            private String introduce;
            private String lineName;

            public String[] getImgs() {
                return imgs;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getLineName() {
                return lineName;
            }
        }
    }
}
