package com.evvinia.tourist.bean;

/**
 * QQ user info as the QQ sign-in hands it back.
 */
public class TencentLoginBean {

    /**
     * Names follow the QQ keys, underscore included, so renaming figureurl_2 loses its value.
     */
    private String figureurl_2;
    /**
     * A String as QQ sends it, not a numeric code.
     */
    private String gender;
    private String nickname;

    public String getFigureurl_2() {
        return figureurl_2;
    }

    public String getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }
}
