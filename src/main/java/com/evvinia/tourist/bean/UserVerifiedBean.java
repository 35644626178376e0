package com.evvinia.tourist.bean;

/**
 * The user's identity check: name, id card, guide licence number, the three photos and
 * the review status.
 */
public class UserVerifiedBean {

    /**
     * guideId and picGuide may be null, as may any field that was not filled.
     */
    private String guideId;
    private String id;
    private String idCard;
    private String name;
    private String picFront;
    private String picGuide;
    private String picReverse;
    /**
     * status is 0 when absent, so an absent status reads the same as a sent 0.
     */
    private int status;

    public String getGuideId() {
        return guideId;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getName() {
        return name;
    }

    public String getPicFront() {
        return picFront;
    }

    public String getPicGuide() {
        return picGuide;
    }

    public String getPicReverse() {
        return picReverse;
    }

    public int getStatus() {
        return status;
    }
}
