/*
 * Mutable record for one scenery entry: ratings and counts, price, address and coordinate text,
 * ticket fields, a nested notes object and a list of picture entries. Every field is private and
 * is read or written directly through a get/set pair, with no checks, defaults or conversion. No
 * constructor is declared, so a new instance has 0 in every number and null in every String, in
 * userNotes and in pictureListInfo until the setters run. The nested object and the list are
 * stored and returned by reference, never copied.
 */
package com.evvinia.tourist.bean;

import java.util.List;

/**
 * Built with the implicit no-argument constructor and filled one field at a time; no setter
 * depends on another, so they may run in any order.
 */
public class HomePageData {

        /**
         * Kept exactly as set; a negative count is not rejected.
         */
        private int commentsNum;
        /**
         * The score fields are doubles and accept any value, including negatives or NaN; no scale
         * is enforced here.
         */
        private double costPerformanceScore;
        /**
         * Held as a long, so values beyond the int range fit without overflow.
         */
        private long createTime;
        private double favorableRate;
        /**
         * String id, separate from the int sceneryID and from the ids in the nested classes;
         * nothing here keeps them in step.
         */
        private String id;
        /**
         * An int, not a boolean, so any value passed to setIsOffline is kept; this class gives no
         * particular value a meaning.
         */
        private int isOffline;
        /**
         * A double, so prices are binary floating point: for example 0.1 + 0.2 gives
         * 0.30000000000000004, so round before display or comparison.
         */
        private double lowPrice;
        private double playExperienceScore;
        private String sceneryAddress;
        private String sceneryAliasName;
        private String sceneryCityName;
        private String sceneryCountyName;
        private String sceneryDetailIntroduce;
        /**
         * Int grade with no range check; any value is returned as is, including 0 from an unset
         * record.
         */
        private int sceneryGrade;
        /**
         * Int scenery id; HomePageMainBean items hold their scenery id as a String, so matching
         * the two needs a parse such as Integer.parseInt, which throws NumberFormatException on
         * non-numeric text.
         */
        private int sceneryID;
        /**
         * Latitude and longitude are Strings; converting them to numbers is left to callers, and
         * Double.parseDouble throws NullPointerException on null and NumberFormatException on
         * empty or non-numeric text.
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
         * The int code and ticketTypeName are separate fields; the setters do not keep the two
         * consistent.
         */
        private int ticketType;
        private String ticketTypeName;
        private int type;
        /**
         * Null until setUserNotes runs; read its fields only after a null check.
         */
        private UserNotesBean userNotes;
        /**
         * Null rather than empty until setPictureListInfo runs, so a loop over it needs a null
         * check first.
         */
        private List<PictureListInfoBean> pictureListInfo;

        /**
         * Each accessor below returns or overwrites only its own field and has no side effects on
         * other fields.
         */
        public int getCommentsNum() {
            return commentsNum;
        }

        public void setCommentsNum(int commentsNum) {
            this.commentsNum = commentsNum;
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

        public double getFavorableRate() {
            return favorableRate;
        }

        public void setFavorableRate(double favorableRate) {
            this.favorableRate = favorableRate;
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

        public double getLowPrice() {
            return lowPrice;
        }

        public void setLowPrice(double lowPrice) {
            this.lowPrice = lowPrice;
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
         * Returns the stored list itself, so adding or removing through it changes this record.
         */
        public List<PictureListInfoBean> getPictureListInfo() {
            return pictureListInfo;
        }

        /**
         * Keeps the caller's list without copying; later edits to that list show through
         * getPictureListInfo, and passing null clears it.
         */
        public void setPictureListInfo(List<PictureListInfoBean> pictureListInfo) {
            this.pictureListInfo = pictureListInfo;
        }

        /**
         * Static nested, so it can be built without an outer HomePageData; it refers to its
         * scenery only through the int sceneryId, not through an object reference.
         */
        public static class UserNotesBean {

            /**
             * The text fields here are Strings stored exactly as set, null by default.
             */
            private String businessHours;
            private String favourePolicy;
            private String getTicketAddress;
            private String id;
            private String reminder;
            private String ruYuanVoucher;
            /**
             * Int id, independent of the outer record's sceneryID; nothing checks that they match.
             */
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
         * Static nested picture entry; its fields are null or 0 until their setters run.
         */
        public static class PictureListInfoBean {

            private String id;
            private int sceneryId;
            /**
             * Image path held as a plain String, with no trimming or validation.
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
