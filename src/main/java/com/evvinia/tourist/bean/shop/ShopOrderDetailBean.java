package com.evvinia.tourist.bean.shop;

import java.math.BigDecimal;
import java.util.List;

/**
 * One shop order in full: number, status, delivery contact, total, time of ordering, the
 * time payment closes, and its goods lines.
 */
public class ShopOrderDetailBean {

    /**
     * All times are long, which holds values past int's limit of 2,147,483,647.
     */
    private long closingPayTime;
    private String contactsAddress;
    private String contactsName;
    private String contactsPhone;
    private long createTime;
    private String id;
    private String orderNo;
    private int status;
    /**
     * BigDecimal keeps money exact: 0.1 plus 0.2 gives 0.3, where double arithmetic gives
     * 0.30000000000000004.
     */
    private BigDecimal totalPrice;
    private List<TouristGoodsOrderListBean> touristGoodsOrderList;

    public long getClosingPayTime() {
        return closingPayTime;
    }

    public String getContactsAddress() {
        return contactsAddress;
    }

    public String getContactsName() {
        return contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public long getCreateTime() {
        return createTime;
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

    /**
     * status is the only field that can be changed after the JSON is read.
     */
    public void setStatus(int status) {
        this.status = status;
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

        /**
         * This is a separate class from the types of the same name in ShopOrderListBean.RowsBean
         * and ShopHttpCreateOrderBean. A line of one cannot be passed as another.
         */
        private String goodsId;
        private String goodsSkuId;
        private String img;
        private String name;
        private int num;
        /**
         * Kept as text; nothing in this class parses it.
         */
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
