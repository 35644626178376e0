package com.evvinia.tourist.bean;

/**
 * The public page of a scenic spot: name, address, pictures, introduction and its follow,
 * like and collect counts, and whether the current user follows it.
 */
public class ScenicUserDetailBean {

    private String id;
    private String address;
    private String background;
    private int collectNum;
    private int followNum;
    private String image;
    private String introduction;
    private String name;
    private int thumbsNum;
    /**
     * A boolean here, while SearchUserData marks following with an int 0 or 1.
     */
    private boolean attentionType;

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getBackground() {
        return background;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    /**
     * The only setter, so the shown follow count can change locally. attentionType has none and
     * keeps its parsed value.
     */
    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getName() {
        return name;
    }

    public int getThumbsNum() {
        return thumbsNum;
    }

    public boolean isAttentionType() {
        return attentionType;
    }
}
