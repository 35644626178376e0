package com.evvinia.tourist.bean.shop;

import java.math.BigDecimal;
import java.util.List;

/**
 * The SKUs of a goods.
 */
public class ShopGoodsSkuInfoBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * The goods' spec options as a JSON object text (spec name to list of values) and
     * its SKUs.
     */
    public static class RowsBean {

        private String skuAttributeList;
        private List<TouristGoodsSkuListBean> touristGoodsSkuList;

        public String getSkuAttributeList() {
            return skuAttributeList;
        }

        public List<TouristGoodsSkuListBean> getTouristGoodsSkuList() {
            return touristGoodsSkuList;
        }

        /**
         * One SKU: its specs as a JSON object text, price and stock.
         */
        public static class TouristGoodsSkuListBean {

            private String id;
            /**
             * price is null when absent.
             */
            private BigDecimal price;
            /**
             * Match specs after parsing, not as text. The same JSON object can be written with
             * another key order or spacing.
             */
            private String specsList;
            /**
             * stock is 0 when absent, which reads the same as sold out.
             */
            private int stock;

            public String getId() {
                return id;
            }

            public BigDecimal getPrice() {
                return price;
            }

            public String getSpecsList() {
                return specsList;
            }

            public int getStock() {
                return stock;
            }
        }
    }
}
