/*
 * Collects the values of a self-guided tour being released, as a plain mutable object with a
 * getter and setter for each field. It carries a subset of the fields of SelfTourDetailBean,
 * without the apply time, guide order, isGroup, status or order list, and it holds the price as a
 * double instead of a BigDecimal. No getter substitutes defaults, so unset strings and lists come
 * back as null and unset numbers as zero.
 */
package com.evvinia.tourist.bean.selftour;

import java.util.List;

public class SelfTourReleasePostRequestBean {

    private String id;
    private String startPlace;
    private String placePoint;
    private String guideId;
    private int groupSize;
    private int minSize;
    /**
     * A double cannot hold every decimal amount exactly, so a value such as 0.1 is stored as the
     * nearest binary fraction. A BigDecimal price taken from SelfTourDetailBean through
     * doubleValue() can therefore differ in its trailing digits.
     */
    private double price;
    private String copywriting;
    private long startTime;
    private long endTime;
    private long closingTime;
    private String feeDetails;
    /**
     * Both lists are stored by reference and returned exactly as set, so they stay null until a
     * setter supplies them.
     */
    private List<TouristGuideMediaListBean> touristGuideMediaList;
    private List<TouristGuideDayListBean> touristGuideDayList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public void setStartPlace(String startPlace) {
        this.startPlace = startPlace;
    }

    public String getPlacePoint() {
        return placePoint;
    }

    public void setPlacePoint(String placePoint) {
        this.placePoint = placePoint;
    }

    public String getGuideId() {
        return guideId;
    }

    public void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    public int getGroupSize() {
        return groupSize;
    }

    public void setGroupSize(int groupSize) {
        this.groupSize = groupSize;
    }

    public int getMinSize() {
        return minSize;
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getCopywriting() {
        return copywriting;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getClosingTime() {
        return closingTime;
    }

    public void setClosingTime(long closingTime) {
        this.closingTime = closingTime;
    }

    public String getFeeDetails() {
        return feeDetails;
    }

    public void setFeeDetails(String feeDetails) {
        this.feeDetails = feeDetails;
    }

    public List<TouristGuideMediaListBean> getTouristGuideMediaList() {
        return touristGuideMediaList;
    }

    public void setTouristGuideMediaList(List<TouristGuideMediaListBean> touristGuideMediaList) {
        this.touristGuideMediaList = touristGuideMediaList;
    }

    public List<TouristGuideDayListBean> getTouristGuideDayList() {
        return touristGuideDayList;
    }

    public void setTouristGuideDayList(List<TouristGuideDayListBean> touristGuideDayList) {
        this.touristGuideDayList = touristGuideDayList;
    }

}
