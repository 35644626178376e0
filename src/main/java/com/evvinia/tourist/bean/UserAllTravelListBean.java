/*
 * Holds user-related text and count fields together with a results payload of caller-chosen type
 * T, each behind a getter and setter that store values unchanged.
 */
package com.evvinia.tourist.bean;

public class UserAllTravelListBean<T> {
    private String bgImg;
    /**
     * total is set on its own and is never derived from rows, so it can differ from the number of
     * items that rows holds.
     */
    private int total;
    /**
     * T is unbounded, so rows may be a list, a single object or anything else; it is null until
     * setRows is called.
     */
    private T rows;
    private String ico;
    private String nickName;
    private int focusCount;
    private String userName;
    private int myFocusCount;
    private String selfdomSign;
    /**
     * The boolean's accessors are isAttentioned and setAttentioned, so JavaBeans naming sees a
     * property called attentioned rather than the field name isAttentioned; it defaults to false.
     */
    private boolean isAttentioned;

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    public T getRows() {
        return rows;
    }

    public void setRows(T rows) {
        this.rows = rows;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getMyFocusCount() {
        return myFocusCount;
    }

    public void setMyFocusCount(int myFocusCount) {
        this.myFocusCount = myFocusCount;
    }

    public String getSelfdomSign() {
        return selfdomSign;
    }

    public void setSelfdomSign(String selfdomSign) {
        this.selfdomSign = selfdomSign;
    }

    public boolean isAttentioned() {
        return isAttentioned;
    }

    public void setAttentioned(boolean attentioned) {
        isAttentioned = attentioned;
    }

}
