/*
 * Holds the detail of one self-guided tour as a mutable data object: long time values, group
 * limits, a price, descriptive text and three nested lists for days, media and orders. Every field
 * has a plain getter and setter pair, and each setter stores the passed value or reference without
 * copying it. Only the order list getter creates an empty list on demand. The day and media list
 * getters return whatever was last set, including null.
 */
package com.evvinia.tourist.bean.selftour;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SelfTourDetailBean {
    private long applyTime;
    private long closingTime;
    private String copywriting;
    private long endTime;
    private String feeDetails;
    private int groupSize;
    private String guideId;
    private String guideOrder;
    private String id;
    private int isGroup;
    private int minSize;
    private String placePoint;
    /**
     * Kept as BigDecimal so the amount keeps its exact decimal digits.
     * SelfTourReleasePostRequestBean carries the same value as a double, so moving it between the
     * two needs an explicit conversion such as doubleValue() or BigDecimal.valueOf.
     */
    private BigDecimal price;
    private String startPlace;
    private long startTime;
    /**
     * Raw int as received; nothing in this class checks or maps its values.
     */
    private int status;
    /**
     * May be null: unlike the order list, its getter does not create a list on demand, so callers
     * must check before iterating.
     */
    private List<TouristGuideDayListBean> touristGuideDayList;
    private List<TouristGuideMediaListBean> touristGuideMediaList;
    private List<TouristOrderListBean> touristOrderList;

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public long getClosingTime() {
        return closingTime;
    }

    public void setClosingTime(long closingTime) {
        this.closingTime = closingTime;
    }

    public String getCopywriting() {
        return copywriting;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getFeeDetails() {
        return feeDetails;
    }

    public void setFeeDetails(String feeDetails) {
        this.feeDetails = feeDetails;
    }

    public int getGroupSize() {
        return groupSize;
    }

    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public String getGuideOrder() {
        return guideOrder;
    }

    public void setGuideOrder(String guideOrder) {
        this.guideOrder = guideOrder;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public int getMinSize() {
        return minSize;
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
    }

    public String getPlacePoint() {
        return placePoint;
    }

    public void setPlacePoint(String placePoint) {
        this.placePoint = placePoint;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<TouristGuideDayListBean> getTouristGuideDayList() {
        return touristGuideDayList;
    }

    public void setTouristGuideDayList(List<TouristGuideDayListBean> touristGuideDayList) {
        this.touristGuideDayList = touristGuideDayList;
    }

    public List<TouristGuideMediaListBean> getTouristGuideMediaList() {
        return touristGuideMediaList;
    }

    public void setTouristGuideMediaList(List<TouristGuideMediaListBean> touristGuideMediaList) {
        this.touristGuideMediaList = touristGuideMediaList;
    }

    /**
     * Never returns null. A null field, whether never set or cleared through
     * setTouristOrderList(null), is replaced by a new empty ArrayList that stays stored, so items
     * added to the returned list are kept by the bean.
     */
    public List<TouristOrderListBean> getTouristOrderList() {
        if (this.touristOrderList == null){
            this.touristOrderList = new ArrayList<>();
        }
        return touristOrderList;
    }

    /**
     * Stores the given list itself, so later changes the caller makes show through the getter.
     * Passing null only means the getter creates an empty list on its next call.
     */
    public void setTouristOrderList(List<TouristOrderListBean> touristOrderList) {
        this.touristOrderList = touristOrderList;
    }
}
