/*
 * Holds one page of delivery addresses and the overall count; each RowsBean is one address, and
 * both levels expose getters only, so the data is read here but never changed.
 */
package com.evvinia.tourist.bean.shop;

import java.util.List;

/**
 * One page of the user's delivery addresses, with the total count.
 */
public class ShopDeliveryAddressBean {

    /**
     * Null until filled; total counts beyond this page, so it can exceed rows.size(), e.g. total
     * 25 while rows holds 10.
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
     * One delivery address; isDefault is 1 for the default address.
     */
    public static class RowsBean {

        private String address;
        private String area;
        private String consignee;
        private String id;
        /**
         * An int flag rather than a boolean; when unset it reads 0, the same as a non-default
         * address.
         */
        private int isDefault;
        private String mobile;

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getId() {
            return id;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
