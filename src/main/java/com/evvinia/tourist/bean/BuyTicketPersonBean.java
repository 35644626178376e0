package com.evvinia.tourist.bean;

import java.io.Serializable;

/**
 * One traveller of a ticket order; lists of these go into the order as JSON and between screens
 * as an Intent extra, so it is Serializable.
 */
public class BuyTicketPersonBean implements Serializable {

    private String name;
    private String idCard;
    /**
     * Has no getter. An unset value stays 0.
     */
    private int cardType;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
