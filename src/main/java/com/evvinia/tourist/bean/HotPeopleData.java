package com.evvinia.tourist.bean;

/**
 * A popular user: id, nickname and avatar.
 */
public class HotPeopleData {

    /**
     * Read-only: id, nickName and ico are set only reflectively.
     */
    private String id;
    private String nickName;
    private String ico;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIco() {
        return ico;
    }
}
