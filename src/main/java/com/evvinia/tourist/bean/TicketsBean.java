/*
 * Carries one ticket record as a plain, mutable Serializable bean: each private field has a
 * matching getter and setter that reads or stores it with no validation, conversion or side
 * effect. The fields are independent, so no setter changes any other field and no method checks
 * that related values agree. A field that is never set reads as its Java default: 0 or 0.0 for
 * numbers and null for Strings. Every field is a primitive or a String, so default Java
 * serialization writes the whole state.
 */
package com.evvinia.tourist.bean;

import java.io.Serializable;

/**
 * Implementing Serializable with no custom hooks means every non-transient field below is written
 * and restored as is; adding a field of a non-serializable type would make serialization of this
 * bean fail.
 */
public class TicketsBean implements Serializable{

    /**
     * Stored as the String it is given; nothing here loads or checks it.
     */
    private String image;
    /**
     * The three prices (agentPrice, marketPrice, tcAmountPrice) are binary doubles, so a value
     * such as 0.1 is held only approximately and sums of prices can pick up rounding error; no
     * currency or scale is recorded here.
     */
    private double agentPrice;
    /**
     * Its accessors are named getBCTTicketPriceMode and setBCTTicketPriceMode; under JavaBeans
     * naming, a name whose first two letters are capitals is not decapitalized, so that property
     * is BCTTicketPriceMode, not the field name bCTTicketPriceMode.
     */
    private int bCTTicketPriceMode;
    private int consumers;
    private String consumersName;
    private String containedItems;
    /**
     * The date fields (effectiveBeginDate, effectiveEndDate, startSellDate, stopSellDate) are
     * longs set one at a time, so a begin later than an end, such as begin 200 with end 100, is
     * stored exactly as set.
     */
    private long effectiveBeginDate;
    private long effectiveEndDate;
    /**
     * Kept as one String; this class does no parsing of it into separate dates.
     */
    private String exceptDate;
    /**
     * Its getter is getGetTicketMode, which is the usual get prefix added to a field name that
     * already starts with get.
     */
    private String getTicketMode;
    private String id;
    /**
     * The is-prefixed fields through isScreening are ints rather than booleans, so any int, not
     * just two states, is stored and returned unchanged; their getters keep the field name after
     * get, such as getIsPass.
     */
    private int isBespeakTicket;
    private int isCopSys;
    private int isDel;
    private int isIntelligent;
    private int isNeedIdCard;
    private int isNeedMail;
    private int isOpenPlat;
    private int isPass;
    private int isPassport;
    private int isPost;
    private int isPreference;
    private int isReMark;
    private int isRealName;
    private int isScreening;
    private double marketPrice;
    /**
     * maxSaleQty and minSaleQty are set separately and never compared, so min 5 with max 2 is kept
     * as given; a caller that relies on min not exceeding max has to check it.
     */
    private int maxSaleQty;
    private int minSaleQty;
    private int postPage;
    private int productUnit;
    private String productUnitName;
    /**
     * The reserve fields are plain ints and Strings with no unit or range enforced here;
     * reserveBeforeTime is held as text, not as a number like reserveBeforeDays.
     */
    private int reserveAdvanceTime;
    private int reserveBeforeDays;
    private String reserveBeforeTime;
    private int reserveDaysLimit;
    private int reserveTimes;
    private int reserveTotalTickets;
    private int reserveType;
    /**
     * Its accessors keep the field's lowercase c, getReservecheckWay and setReservecheckWay, so
     * code looking for getReserveCheckWay will not find them.
     */
    private String reservecheckWay;
    /**
     * sceneryId and sceneryName are separate fields, and setting one does not update the other.
     */
    private int sceneryId;
    private String sceneryName;
    private long startSellDate;
    private long stopSellDate;
    private double tcAmountPrice;
    private String ticketName;
    /**
     * ticketPriceId is an int while id is a String, so the two identifiers differ in type and no
     * code here links them.
     */
    private int ticketPriceId;
    private String ticketPriceRemark;
    /**
     * ticketType and ticketTypeName are independent Strings, as are productUnit and
     * productUnitName, which pair an int with a String.
     */
    private String ticketType;
    private String ticketTypeName;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getAgentPrice() {
        return agentPrice;
    }

    public void setAgentPrice(double agentPrice) {
        this.agentPrice = agentPrice;
    }

    public int getBCTTicketPriceMode() {
        return bCTTicketPriceMode;
    }

    public void setBCTTicketPriceMode(int bCTTicketPriceMode) {
        this.bCTTicketPriceMode = bCTTicketPriceMode;
    }

    public int getConsumers() {
        return consumers;
    }

    public void setConsumers(int consumers) {
        this.consumers = consumers;
    }

    public String getConsumersName() {
        return consumersName;
    }

    public void setConsumersName(String consumersName) {
        this.consumersName = consumersName;
    }

    public String getContainedItems() {
        return containedItems;
    }

    public void setContainedItems(String containedItems) {
        this.containedItems = containedItems;
    }

    public long getEffectiveBeginDate() {
        return effectiveBeginDate;
    }

    public void setEffectiveBeginDate(long effectiveBeginDate) {
        this.effectiveBeginDate = effectiveBeginDate;
    }

    public long getEffectiveEndDate() {
        return effectiveEndDate;
    }

    public void setEffectiveEndDate(long effectiveEndDate) {
        this.effectiveEndDate = effectiveEndDate;
    }

    public String getExceptDate() {
        return exceptDate;
    }

    public void setExceptDate(String exceptDate) {
        this.exceptDate = exceptDate;
    }

    public String getGetTicketMode() {
        return getTicketMode;
    }

    public void setGetTicketMode(String getTicketMode) {
        this.getTicketMode = getTicketMode;
    }

    /**
     * Returns null until setId is called, since the field is a String with no initializer.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsBespeakTicket() {
        return isBespeakTicket;
    }

    public void setIsBespeakTicket(int isBespeakTicket) {
        this.isBespeakTicket = isBespeakTicket;
    }

    public int getIsCopSys() {
        return isCopSys;
    }

    public void setIsCopSys(int isCopSys) {
        this.isCopSys = isCopSys;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getIsIntelligent() {
        return isIntelligent;
    }

    public void setIsIntelligent(int isIntelligent) {
        this.isIntelligent = isIntelligent;
    }

    public int getIsNeedIdCard() {
        return isNeedIdCard;
    }

    public void setIsNeedIdCard(int isNeedIdCard) {
        this.isNeedIdCard = isNeedIdCard;
    }

    public int getIsNeedMail() {
        return isNeedMail;
    }

    public void setIsNeedMail(int isNeedMail) {
        this.isNeedMail = isNeedMail;
    }

    public int getIsOpenPlat() {
        return isOpenPlat;
    }

    public void setIsOpenPlat(int isOpenPlat) {
        this.isOpenPlat = isOpenPlat;
    }

    public int getIsPass() {
        return isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public int getIsPassport() {
        return isPassport;
    }

    public void setIsPassport(int isPassport) {
        this.isPassport = isPassport;
    }

    public int getIsPost() {
        return isPost;
    }

    public void setIsPost(int isPost) {
        this.isPost = isPost;
    }

    public int getIsPreference() {
        return isPreference;
    }

    public void setIsPreference(int isPreference) {
        this.isPreference = isPreference;
    }

    public int getIsReMark() {
        return isReMark;
    }

    public void setIsReMark(int isReMark) {
        this.isReMark = isReMark;
    }

    public int getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(int isRealName) {
        this.isRealName = isRealName;
    }

    public int getIsScreening() {
        return isScreening;
    }

    public void setIsScreening(int isScreening) {
        this.isScreening = isScreening;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getMaxSaleQty() {
        return maxSaleQty;
    }

    public void setMaxSaleQty(int maxSaleQty) {
        this.maxSaleQty = maxSaleQty;
    }

    public int getMinSaleQty() {
        return minSaleQty;
    }

    public void setMinSaleQty(int minSaleQty) {
        this.minSaleQty = minSaleQty;
    }

    public int getPostPage() {
        return postPage;
    }

    public void setPostPage(int postPage) {
        this.postPage = postPage;
    }

    public int getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(int productUnit) {
        this.productUnit = productUnit;
    }

    public String getProductUnitName() {
        return productUnitName;
    }

    public void setProductUnitName(String productUnitName) {
        this.productUnitName = productUnitName;
    }

    public int getReserveAdvanceTime() {
        return reserveAdvanceTime;
    }

    public void setReserveAdvanceTime(int reserveAdvanceTime) {
        this.reserveAdvanceTime = reserveAdvanceTime;
    }

    public int getReserveBeforeDays() {
        return reserveBeforeDays;
    }

    public void setReserveBeforeDays(int reserveBeforeDays) {
        this.reserveBeforeDays = reserveBeforeDays;
    }

    public String getReserveBeforeTime() {
        return reserveBeforeTime;
    }

    public void setReserveBeforeTime(String reserveBeforeTime) {
        this.reserveBeforeTime = reserveBeforeTime;
    }

    public int getReserveDaysLimit() {
        return reserveDaysLimit;
    }

    public void setReserveDaysLimit(int reserveDaysLimit) {
        this.reserveDaysLimit = reserveDaysLimit;
    }

    public int getReserveTimes() {
        return reserveTimes;
    }

    public void setReserveTimes(int reserveTimes) {
        this.reserveTimes = reserveTimes;
    }

    public int getReserveTotalTickets() {
        return reserveTotalTickets;
    }

    public void setReserveTotalTickets(int reserveTotalTickets) {
        this.reserveTotalTickets = reserveTotalTickets;
    }

    public int getReserveType() {
        return reserveType;
    }

    public void setReserveType(int reserveType) {
        this.reserveType = reserveType;
    }

    public String getReservecheckWay() {
        return reservecheckWay;
    }

    public void setReservecheckWay(String reservecheckWay) {
        this.reservecheckWay = reservecheckWay;
    }

    public int getSceneryId() {
        return sceneryId;
    }

    public void setSceneryId(int sceneryId) {
        this.sceneryId = sceneryId;
    }

    public String getSceneryName() {
        return sceneryName;
    }

    public void setSceneryName(String sceneryName) {
        this.sceneryName = sceneryName;
    }

    public long getStartSellDate() {
        return startSellDate;
    }

    public void setStartSellDate(long startSellDate) {
        this.startSellDate = startSellDate;
    }

    public long getStopSellDate() {
        return stopSellDate;
    }

    public void setStopSellDate(long stopSellDate) {
        this.stopSellDate = stopSellDate;
    }

    /**
     * Returns exactly the stored double; no rounding is applied on read.
     */
    public double getTcAmountPrice() {
        return tcAmountPrice;
    }

    public void setTcAmountPrice(double tcAmountPrice) {
        this.tcAmountPrice = tcAmountPrice;
    }

    public String getTicketName() {
        return ticketName;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public int getTicketPriceId() {
        return ticketPriceId;
    }

    public void setTicketPriceId(int ticketPriceId) {
        this.ticketPriceId = ticketPriceId;
    }

    public String getTicketPriceRemark() {
        return ticketPriceRemark;
    }

    public void setTicketPriceRemark(String ticketPriceRemark) {
        this.ticketPriceRemark = ticketPriceRemark;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getTicketTypeName() {
        return ticketTypeName;
    }

    public void setTicketTypeName(String ticketTypeName) {
        this.ticketTypeName = ticketTypeName;
    }
}
