/*
 * Holds five counters for the user's notes. All are read-only ints that default to 0 when absent,
 * so a missing count shows as zero.
 */
package com.evvinia.tourist.bean;

/**
 * The current user's note counts: notes, drafts, likes, collects and comments.
 */
public class DiaryStatisticBean {

    private int totalDiary;
    private int draftNum;
    private int applaudNum;
    private int collectNum;
    private int commentNum;

    public int getTotalDiary() {
        return totalDiary;
    }

    public int getDraftNum() {
        return draftNum;
    }

    public int getApplaudNum() {
        return applaudNum;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public int getCommentNum() {
        return commentNum;
    }
}
