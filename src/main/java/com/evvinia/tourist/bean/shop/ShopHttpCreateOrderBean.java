package com.evvinia.tourist.bean.shop;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the create-order request, sent as JSON: the user, the delivery contact and the
 * goods lines. The goods list starts empty.
 */
public class ShopHttpCreateOrderBean {

    private String userId;
    private String contactsName;
    private String contactsPhone;
    private String contactsAddress;
    /**
     * There is no setter: lines are added to the list that getTouristGoodsOrderList() returns,
     * which is this field itself. An order with no lines added carries an empty list, not null.
     */
    private List<TouristGoodsOrderListBean> touristGoodsOrderList = new ArrayList<>();

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public void setContactsAddress(String contactsAddress) {
        this.contactsAddress = contactsAddress;
    }

    public List<TouristGoodsOrderListBean> getTouristGoodsOrderList() {
        return touristGoodsOrderList;
    }

    /**
     * One goods line to order: goods, SKU and count.
     */
    public static class TouristGoodsOrderListBean {

        private String goodsId;
        private String goodsSkuId;
        /**
         * Stays 0 unless setNum is called.
         */
        private int num;

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsSkuId(String goodsSkuId) {
            this.goodsSkuId = goodsSkuId;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
