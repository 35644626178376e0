package com.evvinia.tourist.bean;

/**
 * One ticket order of the order lists: order number and status, scenic spot and picture, use date,
 * total amount, and the ordered ticket (item).
 */
public class OrderData {

    private String orderNo;
    private int orderStatus;
    private String scenicName;
    private String pic;
    private String useTime;
    /**
     * totalAmount is the server's figure and is not recomputed from price × num here.
     */
    private int totalAmount;
    private ItemBean item;

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getScenicName() {
        return scenicName;
    }

    public String getPic() {
        return pic;
    }

    public String getUseTime() {
        return useTime;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public ItemBean getItem() {
        return item;
    }

    /**
     * The ordered ticket: name, price id, unit price, count and the travellers as a JSON list of
     * BuyTicketPersonBean.
     */
    public static class ItemBean {

        private String ticketName;
        /**
         * An int, so a missing key reads as 0.
         */
        private int ticketPriceId;
        private int price;
        private int num;
        /**
         * This is a JSON string inside the JSON answer, so it needs a second parse into
         * BuyTicketPersonBean entries. A missing key leaves it null.
         */
        private String travelerJson;

        public String getTicketName() {
            return ticketName;
        }

        public int getTicketPriceId() {
            return ticketPriceId;
        }

        public int getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public String getTravelerJson() {
            return travelerJson;
        }
    }
}
