package com.evvinia.tourist.bean;

/**
 * Unread message counts: system messages and messages from users.
 */
public class UserMessageCountBean {

    /**
     * Both counts are 0 when absent. All unread is their sum, e.g. 2 + 3 = 5.
     */
    private int sysCount;
    private int userCount;

    public int getSysCount() {
        return sysCount;
    }

    public int getUserCount() {
        return userCount;
    }
}
