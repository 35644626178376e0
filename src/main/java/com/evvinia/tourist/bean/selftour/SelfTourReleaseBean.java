/*
 * Collects what the user enters while writing a self tour: places, dates, group size, fee with its
 * details, slogan, banner pictures and the day-by-day timeline. Every field has a getter and a
 * setter, so each release step fills in only its own part. Because the string lists begin
 * non-null, callers can add to them at once. lineDays has no such start and stays null until set.
 * A setter can also put null into a list field, which brings the null check back.
 */
package com.evvinia.tourist.bean.selftour;

import java.util.ArrayList;
import java.util.List;

/**
 * A self tour being written in the three release steps. It is kept as JSON between the
 * steps and as a draft (with the user and the save time), and turned into the request
 * bean when released. The three string lists start empty.
 */
public class SelfTourReleaseBean {

    private String orderId;
    private String userId;
    /**
     * Stays 0 until set.
     */
    private long saveTime;
    private String startAddress;
    private List<String> endAddress = new ArrayList<>();
    /**
     * Nothing here checks the order of processStartDate, processEndDate and stopDate. Any such
     * check must happen before they are set.
     */
    private long processStartDate;
    private long processEndDate;
    private long stopDate;
    /**
     * No rule ties minManSize to maxManSize here: a min of 5 and a max of 3 are both accepted.
     */
    private int minManSize;
    private int maxManSize;
    /**
     * A double, so decimal fees are not exact. For example, 0.1 + 0.1 + 0.1 gives
     * 0.30000000000000004, so round before showing totals.
     */
    private double oneManFee;
    private List<String> feeDetail = new ArrayList<>();
    private String slogan;
    private List<String> bannerList = new ArrayList<>();
    private List<SelfTourReleaseTimeLineDayBean> lineDays;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public List<String> getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(List<String> endAddress) {
        this.endAddress = endAddress;
    }

    public long getProcessStartDate() {
        return processStartDate;
    }

    public void setProcessStartDate(long processStartDate) {
        this.processStartDate = processStartDate;
    }

    public long getProcessEndDate() {
        return processEndDate;
    }

    public void setProcessEndDate(long processEndDate) {
        this.processEndDate = processEndDate;
    }

    public long getStopDate() {
        return stopDate;
    }

    public void setStopDate(long stopDate) {
        this.stopDate = stopDate;
    }

    public int getMinManSize() {
        return minManSize;
    }

    public void setMinManSize(int minManSize) {
        this.minManSize = minManSize;
    }

    public int getMaxManSize() {
        return maxManSize;
    }

    public void setMaxManSize(int maxManSize) {
        this.maxManSize = maxManSize;
    }

    public double getOneManFee() {
        return oneManFee;
    }

    public void setOneManFee(double oneManFee) {
        this.oneManFee = oneManFee;
    }

    public List<String> getFeeDetail() {
        return feeDetail;
    }

    public void setFeeDetail(List<String> feeDetail) {
        this.feeDetail = feeDetail;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    /**
     * Returns the live list, so adding to it changes this bean directly.
     */
    public List<String> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public List<SelfTourReleaseTimeLineDayBean> getLineDays() {
        return lineDays;
    }

    public void setLineDays(List<SelfTourReleaseTimeLineDayBean> lineDays) {
        this.lineDays = lineDays;
    }
}
