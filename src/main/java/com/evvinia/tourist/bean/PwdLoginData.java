/*
 * Read-only user record with getters only. It holds the session token together with the profile
 * fields and the ids of bound third-party accounts. Number fields default to 0 and strings to null
 * when the answer leaves them out.
 */
package com.evvinia.tourist.bean;

/**
 * The signed-in user as the login, token check and user info calls return it, with the
 * access token and the ids of bound third-party accounts.
 */
public class PwdLoginData {

    private String accessToken;
    private String address;
    private int age;
    private String aliasId;
    private String bgImg;
    /**
     * birthTime is a long stamp kept next to a separate age int, and nothing here keeps the two in
     * step.
     */
    private long birthTime;
    private String ico;
    private String id;
    /**
     * isGuide and sex are plain ints, not booleans or enums, and no meaning is mapped to their
     * values here.
     */
    private int isGuide;
    private String mobile;
    private String nickName;
    private String orderNo;
    /**
     * qqOpenid, wbOpenid and unionId stay null when the answer leaves them out, so a null check is
     * what tells a caller whether that binding is present.
     */
    private String qqOpenid;
    private String selfdomSign;
    private int sex;
    private String unionId;
    private String userName;
    private String wbOpenid;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAddress() {
        return address;
    }

    public int getAge() {
        return age;
    }

    public String getAliasId() {
        return aliasId;
    }

    public String getBgImg() {
        return bgImg;
    }

    public long getBirthTime() {
        return birthTime;
    }

    public String getIco() {
        return ico;
    }

    public String getId() {
        return id;
    }

    public int getIsGuide() {
        return isGuide;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getQqOpenid() {
        return qqOpenid;
    }

    public String getSelfdomSign() {
        return selfdomSign;
    }

    public int getSex() {
        return sex;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getUserName() {
        return userName;
    }

    public String getWbOpenid() {
        return wbOpenid;
    }
}
