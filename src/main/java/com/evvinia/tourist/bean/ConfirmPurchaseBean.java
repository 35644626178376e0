package com.evvinia.tourist.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Section row of the purchase confirmation list: a header, or one buyer with name, mobile and ID
 * card number.
 */
public class ConfirmPurchaseBean extends SectionEntity {

    private String name;
    private String mobile;
    private String idCard;

    /**
     * Sets only the section flag and header. name, mobile and idCard stay null for header rows,
     * and nothing here sets them for buyer rows.
     */
    public ConfirmPurchaseBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdCard() {
        return idCard;
    }
}
