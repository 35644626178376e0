/*
 * LitePal model for one row of the cached video info table; extending LitePalSupport gives it the
 * saveOrUpdate used by DBVideoInfoDao. Counts are plain ints, while the like and collect flags are
 * stored as int 0/1 columns and exposed as booleans through the accessors.
 */
package com.evvinia.tourist.db;

import java.io.Serializable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class DBVideoInfoData extends LitePalSupport implements Serializable {

    /**
     * Non-null and unique, so each video id has at most one row and the DAO's lookups return zero
     * or one result.
     */
    @Column(nullable = false, unique = true)
    private String viedeoId;
    /**
     * 点赞数
     */
    @Column(defaultValue = "0")
    private int applaudNum;
    /**
     * 点赞类型
     */
    @Column(defaultValue = "0")
    private int applaudType;
    /**
     * 收藏数量
     */
    @Column(defaultValue = "0")
    private int collectNum;
    /**
     * 收藏类型
     */
    @Column(defaultValue = "0")
    private int collectType;
    /**
     * 评论数量
     */
    @Column(defaultValue = "0")
    private int commentNum;
    /**
     * 转发数量
     */
    @Column(defaultValue = "0")
    private int forwardNumber;

    public String getViedeoId() {
        return viedeoId;
    }

    public void setViedeoId(String viedeoId) {
        this.viedeoId = viedeoId;
    }

    public int getApplaudNum() {
        return applaudNum;
    }

    public void setApplaudNum(int applaudNum) {
        this.applaudNum = applaudNum;
    }

    /**
     * Only a stored 1 reads as true; 0, the column default, and any other value read as false.
     */
    public boolean isApplaudType() {
        return applaudType == 1;
    }

    /**
     * Maps true to 1 and false to 0, matching the read side in isApplaudType.
     */
    public void setApplaudType(boolean applaudType) {
        this.applaudType = applaudType ? 1 : 0;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    /**
     * Same 0/1 encoding as the like flag: only a stored 1 counts as collected.
     */
    public boolean isCollectType() {
        return collectType == 1;
    }

    public void setCollectType(boolean collectType) {
        this.collectType = collectType ? 1 : 0;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getForwardNumber() {
        return forwardNumber;
    }

    public void setForwardNumber(int forwardNumber) {
        this.forwardNumber = forwardNumber;
    }
}
