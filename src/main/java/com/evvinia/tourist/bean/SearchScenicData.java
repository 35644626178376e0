/*
 * Holds the result of a scenic-spot search: a top-level count plus a list of row objects. Each row
 * carries scores, location text and ticket data, one nested notes object and a list of picture
 * entries. Every type here is a mutable holder. Its setters store the given value as-is and its
 * getters return it, with no validation and no derived values. Nothing links the count to the
 * list, so callers must not assume the two agree.
 */
package com.evvinia.tourist.bean;

import java.util.List;

public class SearchScenicData {

    /**
     * Independent of rows. It starts at 0 and changes only through setTotal, so it can differ from
     * rows.size(), for example a total of 120 alongside a list of 10 entries.
     */
    private int total;
    /**
     * Null until setRows is called, so any caller that iterates getRows() must handle null first.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list reference, not a copy. If the caller later adds or removes entries,
     * getRows returns the changed list.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One search hit. Its fields match ShopDetailsData field for field, plus an extra type field.
     * The two classes and their nested classes are still separate types, so moving data from a row
     * into ShopDetailsData means copying each field by hand.
     */
    public static class RowsBean {

        private int commentsNum;
        private double costPerformanceScore;
        private long createTime;
        /**
         * A float, while every other score here is a double. Arithmetic that mixes them widens
         * this value to double.
         */
        private float favorableRate;
        /**
         * Two identifiers sit side by side: id is a String and sceneryID is an int. Neither setter
         * checks them or keeps them consistent with each other.
         */
        private String id;
        /**
         * An int rather than a boolean. Any int value is stored unchecked, and the class attaches
         * no meaning to any value.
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
         * Coordinates are kept as text. Numeric use needs parsing such as Double.parseDouble,
         * which throws NumberFormatException on non-numeric text and NullPointerException while
         * the field is still unset.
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
         * Only this row type has this field, since ShopDetailsData declares no type. A
         * field-by-field copy into that class therefore drops it.
         */
        private int type;
        /**
         * Both userNotes and pictureListInfo start null and stay null unless their setters run, so
         * readers must check before dereferencing either.
         */
        private UserNotesBean userNotes;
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

        public List<PictureListInfoBean> getPictureListInfo() {
            return pictureListInfo;
        }

        /**
         * Keeps the given list reference as-is. Order, duplicates and null elements all pass
         * through unchanged.
         */
        public void setPictureListInfo(List<PictureListInfoBean> pictureListInfo) {
            this.pictureListInfo = pictureListInfo;
        }

        /**
         * Notes attached to one row. Its sceneryId is its own int, and nothing ties it to the
         * enclosing row's sceneryID, so the two can disagree.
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
             * The field name begins with "get", so its accessors come out as getGetTicketAddress
             * and setGetTicketAddress.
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

            public void setSceneryId(int sceneryId) {
                this.sceneryId = sceneryId;
            }
        }

        /**
         * One picture entry of a row. The row keeps these in the order of the list it was given,
         * with no sorting or de-duplication.
         */
        public static class PictureListInfoBean {

            private String id;
            private int sceneryId;
            /**
             * Plain text. Nothing here checks, resolves or loads the path.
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
}
