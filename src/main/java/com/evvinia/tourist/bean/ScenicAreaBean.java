/*
 * Holds one scenic area's record as private fields with plain getters and setters, plus two nested
 * record types for visit notes and pictures. No method computes, validates or converts anything:
 * each setter stores its argument as given and each getter returns the stored value. Numeric
 * fields therefore read as zero, and object fields as null, until they are set. Lists and nested
 * objects are held by reference, so changes made through a returned list are seen by this bean.
 */
package com.evvinia.tourist.bean;

import java.util.List;

/**
 * Implements no interface, unlike the list wrappers beside it, so it has no type(factory) dispatch
 * of its own and is reached only through a wrapper such as ScenicAreaListBean.
 */
public class ScenicAreaBean {
    /**
     * An int count; the setter accepts any int, including negative values, because nothing here
     * range-checks it.
     */
    private int commentsNum;
    /**
     * This is one of five score fields, together with play experience, scenic service, service
     * attitude and ticket purchase, all doubles; nothing in this class bounds them to a scale.
     */
    private double costPerformanceScore;
    /**
     * Kept as a long with no unit or epoch fixed by this class, so readers and writers must agree
     * on how it is encoded.
     */
    private long createTime;
    /**
     * Stored directly rather than computed from the latitude and longitude strings, so setting the
     * coordinates does not change it.
     */
    private double distance;
    /**
     * Unlike the score fields this is a float, so a double value passed to its setter needs an
     * explicit cast.
     */
    private float favorableRate;
    private String id;
    /**
     * An int rather than a boolean; this class gives no meaning to particular values, so any int
     * is stored and read back unchanged.
     */
    private int isOffline;
    /**
     * A double with no currency or precision fixed here; the setter stores it unchanged.
     */
    private double lowPrice;
    private double playExperienceScore;
    private String sceneryAddress;
    private String sceneryAliasName;
    private String sceneryCityName;
    private String sceneryCountyName;
    private int sceneryGrade;
    /**
     * An int identifier kept separate from the String id field; nothing in this class ties one to
     * the other.
     */
    private int sceneryID;
    /**
     * Latitude and longitude are strings, so any numeric use must parse them, and a null or
     * non-numeric value passes through these accessors unchanged.
     */
    private String sceneryLatitude;
    private String sceneryLongitude;
    private String sceneryName;
    private String sceneryProvinceName;
    private String sceneryTrafficGuide;
    private double scenicServiceScore;
    private double serviceAttitudeScore;
    private double ticketPurchaseScore;
    /**
     * The int code and ticketTypeName are set by separate setters, so nothing here keeps the two
     * consistent.
     */
    private int ticketType;
    private String ticketTypeName;
    /**
     * A plain stored int, read and written only through getType and setType; it is not tied to any
     * factory dispatch.
     */
    private int type;
    /**
     * Null until setPictureListInfo runs, so callers that iterate it should check for null first.
     */
    private List<PictureListInfoBean> pictureListInfo;
    private String sceneryDetailIntroduce;

    public String getSceneryDetailIntroduce() {
        return sceneryDetailIntroduce;
    }

    public void setSceneryDetailIntroduce(String sceneryDetailIntroduce) {
        this.sceneryDetailIntroduce = sceneryDetailIntroduce;
    }

    /**
     * Declared after the detail-introduce accessors, but like every object field it stays null
     * until its setter is called.
     */
    private UserNotesBean userNotes;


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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserNotesBean getUserNotes() {
        return userNotes;
    }

    public void setUserNotes(UserNotesBean userNotes) {
        this.userNotes = userNotes;
    }

    /**
     * Returns the stored list itself, so additions or removals made through the result change this
     * bean's contents.
     */
    public List<PictureListInfoBean> getPictureListInfo() {
        return pictureListInfo;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes the caller makes to that list
     * show through getPictureListInfo.
     */
    public void setPictureListInfo(List<PictureListInfoBean> pictureListInfo) {
        this.pictureListInfo = pictureListInfo;
    }

    /**
     * A static nested type, so it can be created without an outer ScenicAreaBean; its sceneryId is
     * its own field and is not checked against the outer sceneryID.
     */
    public static class UserNotesBean {

        private String businessHours;
        private String favourePolicy;
        /**
         * Because this field's name starts with get, its accessors are getGetTicketAddress and
         * setGetTicketAddress; renaming the field means renaming both to keep the getter and
         * setter pattern.
         */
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

        public void setSceneryId(int sceneryId) {
            this.sceneryId = sceneryId;
        }
    }

    /**
     * One picture entry; like UserNotesBean it is static, carries its own String id and int
     * sceneryId, and only stores values.
     */
    public static class PictureListInfoBean {
        private String id;
        private int sceneryId;
        /**
         * Stored exactly as given; this class neither builds nor resolves a full location from it.
         */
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
}
