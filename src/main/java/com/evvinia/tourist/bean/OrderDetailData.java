package com.evvinia.tourist.bean;

/**
 * One ticket order in full, as the order detail screen shows it: number, status, time of
 * ordering, use date, total amount and the ordered ticket (item).
 */
public class OrderDetailData {

    /**
     * A long timestamp, while useTime stays the server's formatted string.
     */
    private long createTime;
    private ItemBean item;
    private String orderNo;
    private int orderStatus;
    /**
     * Taken as sent. Nothing checks it against the item, e.g. num 2 at price 50 need not give 100.
     */
    private int totalAmount;
    private String useTime;

    public long getCreateTime() {
        return createTime;
    }

    public ItemBean getItem() {
        return item;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public String getUseTime() {
        return useTime;
    }

    /**
     * The ordered ticket: count, unit price, price id and the travellers as a JSON list of
     * BuyTicketPersonBean.
     */
    public static class ItemBean {

        private int num;
        private int price;
        private int ticketPriceId;
        /**
         * A JSON string that needs its own parse. It is null when the key is missing.
         */
        private String travelerJson;

        public int getNum() {
            return num;
        }

        public int getPrice() {
            return price;
        }

        public int getTicketPriceId() {
            return ticketPriceId;
        }

        public String getTravelerJson() {
            return travelerJson;
        }
    }
}
