package com.evvinia.tourist.bean;

import java.io.Serializable;

/**
 * One currency of the exchange-rate answer, built from the eight string fields of a rate entry in
 * their declared order: name, buy and sell prices, the bank conversion price (per 100 units),
 * date and time. Lists of these travel in an Intent, so it is Serializable.
 */
public class CurrencyBean implements Serializable {

    private String name;
    private String fBuyPri;
    private String fSellPri;
    private String mBuyPri;
    private String mSellPri;
    /**
     * Readable both directly and through its getter. It is per 100 units, so 650.00 means 6.50 per
     * unit.
     */
    public String bankConversionPri;
    private String date;
    private String time;

    /**
     * All eight arguments are Strings in field order; swapping two still compiles, so the order
     * must be kept by hand.
     */
    public CurrencyBean(String name, String fBuyPri, String fSellPri, String mBuyPri, String mSellPri,
                        String bankConversionPri, String date, String time) {
        this.name = name;
        this.fBuyPri = fBuyPri;
        this.fSellPri = fSellPri;
        this.mBuyPri = mBuyPri;
        this.mSellPri = mSellPri;
        this.bankConversionPri = bankConversionPri;
        this.date = date;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public String getBankConversionPri() {
        return bankConversionPri;
    }

    public String getDate() {
        return date;
    }
}
