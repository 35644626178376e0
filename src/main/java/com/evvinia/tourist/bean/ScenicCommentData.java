/*
 * Holds one comment record as a plain mutable object. The top-level fields carry the text, five
 * double scores, counters and identifiers. The nested UserBean and TicketsBean types carry the
 * author and the ticket entries. Every getter and setter reads or assigns one field directly, with
 * no checks, conversions or derived values, so all state comes from whoever fills the object.
 * Until a setter runs, numeric fields read as zero and object fields, including both lists, read
 * as null.
 */
package com.evvinia.tourist.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so values are filled one setter at a time
 * after construction. equals and hashCode are not overridden, so two instances holding identical
 * values still compare unequal and hash apart.
 */
public class ScenicCommentData {

    /**
     * An int rather than a boolean, so any value given to setAudit is stored unchanged; nothing
     * here limits it to a fixed set of codes.
     */
    private int audit;
    /**
     * Stored exactly as set; nothing here keeps it in step with the images or tickets lists or any
     * other count.
     */
    private int commentCount;
    /**
     * Any text is accepted, including empty or null; no length limit or trimming is applied.
     */
    private String content;
    /**
     * This field and the four other score fields are doubles, so a value such as 4.5 is kept as
     * set. No average or overall score is computed from them anywhere in this class.
     */
    private double costPerformanceScore;
    /**
     * A raw long with no unit or time-zone handling here; the setter stores the number as given
     * and the getter returns it untouched.
     */
    private long createTime;
    private String id;
    /**
     * A plain String with no format check; any text, empty or null, is kept.
     */
    private String ip;
    /**
     * An int flag like audit; this class never filters, hides or clears a record based on its
     * value.
     */
    private int isDelete;
    /**
     * Only stored; nothing here links it to the tickets list or checks that it is present.
     */
    private String orderId;
    private double playExperienceScore;
    private String scenicId;
    private double scenicServiceScore;
    private double serviceAttitudeScore;
    /**
     * Unlike the five scores this is an int, so a fractional rating such as 4.5 cannot be held.
     * Nothing ties it to the score fields.
     */
    private int star;
    private double ticketPurchaseScore;
    /**
     * Changes only through setUpvote. There is no increment helper, so adding one means reading
     * the value, adding and writing it back, which is not atomic if several threads share the
     * object.
     */
    private int upvote;
    /**
     * The nested author record, null until setUser runs, so a chain such as
     * getUser().getNickName() throws NullPointerException on an unfilled object.
     */
    private UserBean user;
    /**
     * Kept apart from user.getId(); the two are never compared or synchronised here, so they can
     * hold different values.
     */
    private String userId;
    /**
     * Held by reference: setImages keeps the caller's list and getImages hands that same list
     * back, so an edit made through either side is seen by both.
     */
    private List<String> images;
    /**
     * Held by reference like images. Each element is a TicketsBean filled on its own; the outer
     * object adds no ordering or uniqueness rule.
     */
    private List<TicketsBean> tickets;

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getPlayExperienceScore() {
        return playExperienceScore;
    }

    public void setPlayExperienceScore(double playExperienceScore) {
        this.playExperienceScore = playExperienceScore;
    }

    public String getScenicId() {
        return scenicId;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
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

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public double getTicketPurchaseScore() {
        return ticketPurchaseScore;
    }

    public void setTicketPurchaseScore(double ticketPurchaseScore) {
        this.ticketPurchaseScore = ticketPurchaseScore;
    }

    public int getUpvote() {
        return upvote;
    }

    public void setUpvote(int upvote) {
        this.upvote = upvote;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored list itself, not a copy, or null when nothing was set, so callers that
     * loop over it need a null check.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<TicketsBean> getTickets() {
        return tickets;
    }

    /**
     * Stores the reference given; passing null clears the list back to the unfilled state.
     */
    public void setTickets(List<TicketsBean> tickets) {
        this.tickets = tickets;
    }

    /**
     * A static nested class, so an instance holds no link to an outer object and can be built
     * alone with new ScenicCommentData.UserBean(). Like the outer class, it only stores what its
     * setters receive.
     */
    public static class UserBean {

        private int areaId;
        private String bgImg;
        /**
         * Independent of the outer createTime despite the shared name; setting one never changes
         * the other.
         */
        private long createTime;
        private String ico;
        private String id;
        /**
         * Named isDel here, while the outer class uses isDelete; the two int flags are separate
         * fields and nothing copies one into the other.
         */
        private int isDel;
        private long lastLogin;
        /**
         * A String with no format or length check, so leading zeros or a plus sign survive as
         * typed.
         */
        private String mobile;
        private String nickName;
        private String selfdomSign;
        /**
         * An int code stored as given; no range or meaning is enforced, and the default is zero
         * until set.
         */
        private int sex;
        /**
         * Like sex, an int that is only stored; no state changes follow from its value here.
         */
        private int status;
        private long updateTime;
        private String userName;
        private int userType;

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsDel() {
            return isDel;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public long getLastLogin() {
            return lastLogin;
        }

        public void setLastLogin(long lastLogin) {
            this.lastLogin = lastLogin;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSelfdomSign() {
            return selfdomSign;
        }

        public void setSelfdomSign(String selfdomSign) {
            this.selfdomSign = selfdomSign;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }
    }

    /**
     * A static nested class describing one entry of the tickets list. It holds many int flags,
     * prices, limits and dates, all stored as given with no cross-field checks, such as a minimum
     * not above a maximum or a begin before an end.
     */
    public static class TicketsBean {

        /**
         * This field, marketPrice and tcAmountPrice are doubles, so sums of them can carry binary
         * rounding; for example, 0.1 + 0.2 yields 0.30000000000000004. No rounding is done in this
         * class.
         */
        private double agentPrice;
        /**
         * Its accessors raise the first letter, giving getBCTTicketPriceMode and
         * setBCTTicketPriceMode. When renaming, keep the field and both method names in step.
         */
        private int bCTTicketPriceMode;
        private int consumers;
        private String consumersName;
        private String containedItems;
        /**
         * This field and effectiveEndDate are longs with no ordering check, so a begin later than
         * the end is stored without complaint.
         */
        private long effectiveBeginDate;
        private long effectiveEndDate;
        /**
         * Kept as one String rather than a list or date type, so any splitting or parsing is left
         * to the code that reads it.
         */
        private String exceptDate;
        /**
         * The field name already starts with get, so its accessors become getGetTicketMode and
         * setGetTicketMode.
         */
        private String getTicketMode;
        private String id;
        /**
         * From here through isScreening, each flag is an int rather than a boolean, so values
         * other than 0 and 1 are stored unchanged.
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
         * Paired with minSaleQty only by name; nothing stops the minimum from exceeding it, so,
         * for example, min 5 and max 2 are both kept.
         */
        private int maxSaleQty;
        private int minSaleQty;
        private int postPage;
        private int productUnit;
        private String productUnitName;
        private int reserveAdvanceTime;
        private int reserveBeforeDays;
        /**
         * A String while reserveBeforeDays is an int; no parsing or check joins the two.
         */
        private String reserveBeforeTime;
        private int reserveDaysLimit;
        private int reserveTimes;
        private int reserveTotalTickets;
        private int reserveType;
        private String reservecheckWay;
        /**
         * An int here while the outer scenicId is a String; this class never compares or converts
         * between them.
         */
        private int sceneryId;
        private String sceneryName;
        /**
         * This field and stopSellDate are longs stored as set, with no check that selling starts
         * before it stops.
         */
        private long startSellDate;
        private long stopSellDate;
        private double tcAmountPrice;
        private String ticketName;
        /**
         * An int, while id in the same entry is a String; the two are independent values.
         */
        private int ticketPriceId;
        private String ticketPriceRemark;
        private String ticketType;
        private String ticketTypeName;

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
}
