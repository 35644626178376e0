/*
 * Holds the six payment parameters of one WeChat order as strings, readable through getters only
 * and never changed here.
 */
package com.evvinia.tourist.bean;

/**
 * WeChat payment parameters for one order, as the server signs them.
 */
public class WechatPayBean {

    private String appId;
    private String mchId;
    private String nonceStr;
    /**
     * The signature covers the other values, so changing any of them makes it invalid.
     */
    private String paySign;
    private String prepayId;
    /**
     * Kept as text; no numeric parsing happens here.
     */
    private String timeStamp;

    public String getAppId() {
        return appId;
    }

    public String getMchId() {
        return mchId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
