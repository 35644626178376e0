package com.evvinia.tourist.bean.shop;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of the user's shop orders, with the total count.
 */
public class ShopOrderListBean {

    private List<RowsBean> rows;
    /**
     * total counts all of the user's orders, not just the rows on this page. For example, three
     * pages of 10 rows can carry a total of 27.
     */
    private int total;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One shop order: id, number, status, goods count, total and its goods lines.
     */
    public static class RowsBean {

        /**
         * Taken from the server as is. It is not summed here from the num of the lines.
         */
        private int goodsNumber;
        private String id;
        private String orderNo;
        private int status;
        /**
         * BigDecimal, so amounts stay exact to the cent.
         */
        private BigDecimal totalPrice;
        /**
         * This is a separate class from ShopOrderDetailBean.TouristGoodsOrderListBean even though
         * the name and fields match. The two do not convert into each other.
         */
        private List<TouristGoodsOrderListBean> touristGoodsOrderList;

        public int getGoodsNumber() {
            return goodsNumber;
        }

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getStatus() {
            return status;
        }

        public BigDecimal getTotalPrice() {
            return totalPrice;
        }

        public List<TouristGoodsOrderListBean> getTouristGoodsOrderList() {
            return touristGoodsOrderList;
        }

        /**
         * One goods line of the order: goods and SKU id, cover, name, the SKU specs as a JSON
         * text, count and line total.
         */
        public static class TouristGoodsOrderListBean {

            private String goodsId;
            private String goodsSkuId;
            private String img;
            private String name;
            private int num;
            private String specsList;
            private BigDecimal totalPrice;

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsSkuId() {
                return goodsSkuId;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public int getNum() {
                return num;
            }

            public String getSpecsList() {
                return specsList;
            }

            public BigDecimal getTotalPrice() {
                return totalPrice;
            }
        }
    }
}
