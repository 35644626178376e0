/*
 * Holds the full record for a single scenic spot: scores, location text, ticket data, one nested
 * notes object and a list of picture entries. Each getter returns exactly what its setter stored,
 * with no checks and no computed values. Unset fields keep Java defaults, null for objects and 0
 * for numbers. The fields mirror SearchScenicData.RowsBean minus its type field. Its own nested
 * PictureListInfoBean and UserNotesBean are distinct types from those in SearchScenicData, so data
 * from a search row must be copied field by field.
 */
package com.evvinia.tourist.bean;

import java.util.List;

public class ShopDetailsData {

    private int commentsNum;
    private double costPerformanceScore;
    private long createTime;
    /**
     * A float, unlike the double scores, so mixing it into their arithmetic widens it to double.
     */
    private float favorableRate;
    /**
     * A String identifier held alongside the int sceneryID. No setter keeps the two consistent.
     */
    private String id;
    /**
     * An int flag with no range check; any int value is stored and returned unchanged.
     */
    private int isOffline;
    private double lowPrice;
    private double playExperienceScore;
    private String sceneryAddress;
    private String sceneryAliasName;
    private String sceneryCityCode;
    private String sceneryCityName;
    private String sceneryCountyName;
    private String sceneryDetailIntroduce;
    private int sceneryGrade;
    private int sceneryID;
    /**
     * Latitude and longitude are text. Callers needing numbers must parse them and handle both a
     * null field and non-numeric text.
     */
    private String sceneryLatitude;
    private String sceneryLongitude;
    private String sceneryName;
    private String sceneryProvinceName;
    private String scenerySummary;
    private String sceneryTrafficGuide;
    private double scenicServiceScore;
    private double serviceAttitudeScore;
    private double ticketPurchaseScore;
    private int ticketType;
    private String ticketTypeName;
    /**
     * Null until setUserNotes is called, so reading any note needs a null check first.
     */
    private UserNotesBean userNotes;
    /**
     * Null until set. The setter stores the caller's list reference, so later changes to that list
     * show up here too.
     */
    private List<PictureListInfoBean> pictureListInfo;

    public int getCommentsNum() {
        return commentsNum;
    }

    public void setCommentsNum(int commentsNum) {
        this.commentsNum = commentsNum;
    }

    public float getFavorableRate() {
        return favorableRate;
    }

    public void setFavorableRate(float favorableRate) {
        this.favorableRate = favorableRate;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public double getCostPerformanceScore() {
        return costPerformanceScore;
    }

    public void setCostPerformanceScore(double costPerformanceScore) {
        this.costPerformanceScore = costPerformanceScore;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(int isOffline) {
        this.isOffline = isOffline;
    }

    public double getPlayExperienceScore() {
        return playExperienceScore;
    }

    public void setPlayExperienceScore(double playExperienceScore) {
        this.playExperienceScore = playExperienceScore;
    }

    public String getSceneryAddress() {
        return sceneryAddress;
    }

    public void setSceneryAddress(String sceneryAddress) {
        this.sceneryAddress = sceneryAddress;
    }

    public String getSceneryAliasName() {
        return sceneryAliasName;
    }

    public void setSceneryAliasName(String sceneryAliasName) {
        this.sceneryAliasName = sceneryAliasName;
    }

    public String getSceneryCityCode() {
        return sceneryCityCode;
    }

    public void setSceneryCityCode(String sceneryCityCode) {
        this.sceneryCityCode = sceneryCityCode;
    }

    public String getSceneryCityName() {
        return sceneryCityName;
    }

    public void setSceneryCityName(String sceneryCityName) {
        this.sceneryCityName = sceneryCityName;
    }

    public String getSceneryCountyName() {
        return sceneryCountyName;
    }

    public void setSceneryCountyName(String sceneryCountyName) {
        this.sceneryCountyName = sceneryCountyName;
    }

    public String getSceneryDetailIntroduce() {
        return sceneryDetailIntroduce;
    }

    public void setSceneryDetailIntroduce(String sceneryDetailIntroduce) {
        this.sceneryDetailIntroduce = sceneryDetailIntroduce;
    }

    public int getSceneryGrade() {
        return sceneryGrade;
    }

    public void setSceneryGrade(int sceneryGrade) {
        this.sceneryGrade = sceneryGrade;
    }

    public int getSceneryID() {
        return sceneryID;
    }

    public void setSceneryID(int sceneryID) {
        this.sceneryID = sceneryID;
    }

    public String getSceneryLatitude() {
        return sceneryLatitude;
    }

    public void setSceneryLatitude(String sceneryLatitude) {
        this.sceneryLatitude = sceneryLatitude;
    }

    public String getSceneryLongitude() {
        return sceneryLongitude;
    }

    public void setSceneryLongitude(String sceneryLongitude) {
        this.sceneryLongitude = sceneryLongitude;
    }

    public String getSceneryName() {
        return sceneryName;
    }

    public void setSceneryName(String sceneryName) {
        this.sceneryName = sceneryName;
    }

    public String getSceneryProvinceName() {
        return sceneryProvinceName;
    }

    public void setSceneryProvinceName(String sceneryProvinceName) {
        this.sceneryProvinceName = sceneryProvinceName;
    }

    public String getScenerySummary() {
        return scenerySummary;
    }

    public void setScenerySummary(String scenerySummary) {
        this.scenerySummary = scenerySummary;
    }

    public String getSceneryTrafficGuide() {
        return sceneryTrafficGuide;
    }

    public void setSceneryTrafficGuide(String sceneryTrafficGuide) {
        this.sceneryTrafficGuide = sceneryTrafficGuide;
    }

    public double getScenicServiceScore() {
        return scenicServiceScore;
    }

    public void setScenicServiceScore(double scenicServiceScore) {
        this.scenicServiceScore = scenicServiceScore;
    }

    public double getServiceAttitudeScore() {
        return serviceAttitudeScore;
    }

    public void setServiceAttitudeScore(double serviceAttitudeScore) {
        this.serviceAttitudeScore = serviceAttitudeScore;
    }

    public double getTicketPurchaseScore() {
        return ticketPurchaseScore;
    }

    public void setTicketPurchaseScore(double ticketPurchaseScore) {
        this.ticketPurchaseScore = ticketPurchaseScore;
    }

    public int getTicketType() {
        return ticketType;
    }

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public String getTicketTypeName() {
        return ticketTypeName;
    }

    public void setTicketTypeName(String ticketTypeName) {
        this.ticketTypeName = ticketTypeName;
    }

    public UserNotesBean getUserNotes() {
        return userNotes;
    }

    public void setUserNotes(UserNotesBean userNotes) {
        this.userNotes = userNotes;
    }

    public List<PictureListInfoBean> getPictureListInfo() {
        return pictureListInfo;
    }

    public void setPictureListInfo(List<PictureListInfoBean> pictureListInfo) {
        this.pictureListInfo = pictureListInfo;
    }

    /**
     * One picture entry. Its sceneryId is separate from the outer sceneryID, and nothing checks
     * that they match.
     */
    public static class PictureListInfoBean {

        private String id;
        private int sceneryId;
        private String sceneryImgPath;
        private String sceneryImgRemarks;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getSceneryId() {
            return sceneryId;
        }

        public void setSceneryId(int sceneryId) {
            this.sceneryId = sceneryId;
        }

        public String getSceneryImgPath() {
            return sceneryImgPath;
        }

        public void setSceneryImgPath(String sceneryImgPath) {
            this.sceneryImgPath = sceneryImgPath;
        }

        public String getSceneryImgRemarks() {
            return sceneryImgRemarks;
        }

        public void setSceneryImgRemarks(String sceneryImgRemarks) {
            this.sceneryImgRemarks = sceneryImgRemarks;
        }
    }

    /**
     * The notes for this spot, with the same fields as the notes type in SearchScenicData but not
     * assignable to it.
     */
    public static class UserNotesBean {

        private String businessHours;
        private String favourePolicy;
        private String getTicketAddress;
        private String id;
        private String reminder;
        private String ruYuanVoucher;
        private int sceneryId;

        public String getBusinessHours() {
            return businessHours;
        }

        public void setBusinessHours(String businessHours) {
            this.businessHours = businessHours;
        }

        public String getFavourePolicy() {
            return favourePolicy;
        }

        public void setFavourePolicy(String favourePolicy) {
            this.favourePolicy = favourePolicy;
        }

        public String getGetTicketAddress() {
            return getTicketAddress;
        }

        /**
         * Because the field starts with "get", its accessor names double the prefix, as
         * getGetTicketAddress and setGetTicketAddress.
         */
        public void setGetTicketAddress(String getTicketAddress) {
            this.getTicketAddress = getTicketAddress;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReminder() {
            return reminder;
        }

        public void setReminder(String reminder) {
            this.reminder = reminder;
        }

        public String getRuYuanVoucher() {
            return ruYuanVoucher;
        }

        public void setRuYuanVoucher(String ruYuanVoucher) {
            this.ruYuanVoucher = ruYuanVoucher;
        }

        public int getSceneryId() {
            return sceneryId;
        }

        /**
         * Stored unchecked, so it may disagree with the enclosing record's sceneryID.
         */
        public void setSceneryId(int sceneryId) {
            this.sceneryId = sceneryId;
        }
    }
}
