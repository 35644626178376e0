/*
 * Holds one page of return and exchange requests with their overall count; each RowsBean is
 * read-only, and its type field decides which kind of request it is.
 */
package com.evvinia.tourist.bean.shop;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of the user's return and exchange requests, with the total count.
 */
public class ShopRefundOrderListBean {

    private List<RowsBean> rows;
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One request: type 1 is a return, otherwise an exchange; the order, goods, amount,
     * status and times.
     */
    public static class RowsBean {

        private long createTime;
        private long endTime;
        private String img;
        private String name;
        private String orderId;
        private String orderNo;
        /**
         * Null until filled; BigDecimal keeps the amount exact.
         */
        private BigDecimal refundPrice;
        private String specsList;
        private int status;
        /**
         * Only 1 means a return; every other value, including the default 0, counts as an
         * exchange, so a row whose type is missing reads as an exchange.
         */
        private int type;

        public long getCreateTime() {
            return createTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public BigDecimal getRefundPrice() {
            return refundPrice;
        }

        public String getSpecsList() {
            return specsList;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
