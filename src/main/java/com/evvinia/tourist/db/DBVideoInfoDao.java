/*
 * Keeps per-video counters and like/collect flags in a LitePal table keyed by the video id column
 * "viedeoId". saveVideoInfo copies a whole CollectBean into a row, while the saveChange methods
 * patch one or two fields of a row that already exists. Each method looks rows up with the same
 * "viedeoId=?" condition and writes back with saveOrUpdate using that condition. The partial
 * updates do nothing when no row exists yet, so saveVideoInfo must have run for that id first.
 */
package com.evvinia.tourist.db;

import com.evvinia.tourist.bean.CollectBean;

import java.util.List;

import org.litepal.LitePal;

public final class DBVideoInfoDao {

    /**
     * Delegates with isUpdate false, so the bean is always written, inserting a row if the id is
     * new.
     */
    public static void saveVideoInfo(CollectBean videoInfo) {
        saveVideoInfo(videoInfo, false);
    }

    public static void saveVideoInfo(CollectBean videoInfo, boolean isUpdate) {
        List<DBVideoInfoData> datas = LitePal.where("viedeoId=?", videoInfo.getId()).find(DBVideoInfoData.class);
        // Equivalent to (!isUpdate || a row exists). With isUpdate false it always writes; with
        // isUpdate true and no stored row (datas empty) nothing is saved, so update mode never
        // creates rows.
        if ((isUpdate && datas.size() > 0) || !isUpdate) {
            //有了去修改，没有就新增
            DBVideoInfoData appData = new DBVideoInfoData();
            appData.setViedeoId(videoInfo.getId());
            appData.setApplaudNum(videoInfo.getApplaudNum());
            appData.setApplaudType(videoInfo.isApplaudType());
            appData.setCollectNum(videoInfo.getCollectNum());
            appData.setCollectType(videoInfo.isCollectType());
            appData.setCommentNum(videoInfo.getCommentNum());
            appData.setForwardNumber(videoInfo.getForwardNumber());
            appData.saveOrUpdate("viedeoId=?", videoInfo.getId());
        }
    }

    public static void saveChangeLike(String videoId, boolean flag, int applaudNum) {
        List<DBVideoInfoData> datas = LitePal.where("viedeoId=?", videoId).find(DBVideoInfoData.class);
        LitePal.findAll(DBVideoInfoData.class);
        // No stored row for this id means the like change is dropped rather than creating a
        // partial row.
        if (datas.size() > 0) {
            DBVideoInfoData appData = datas.get(0);
            appData.setApplaudType(flag);
            appData.setApplaudNum(applaudNum);
            appData.saveOrUpdate("viedeoId=?", videoId);
        }
    }

    public static void saveChangeCollect(String videoId, boolean flag, int collectNum) {
        List<DBVideoInfoData> datas = LitePal.where("viedeoId=?", videoId).find(DBVideoInfoData.class);
        // Same rule as likes: the collect flag and count change only for an already stored video.
        if (datas.size() > 0) {
            DBVideoInfoData appData = datas.get(0);
            appData.setCollectType(flag);
            appData.setCollectNum(collectNum);
            appData.saveOrUpdate("viedeoId=?", videoId);
        }
    }

    public static void saveChangeComment(String videoId, int commentNum) {
        List<DBVideoInfoData> datas = LitePal.where("viedeoId=?", videoId).find(DBVideoInfoData.class);
        // Only the comment count changes; the other stored fields keep their values.
        if (datas.size() > 0) {
            DBVideoInfoData appData = datas.get(0);
            appData.setCommentNum(commentNum);
            appData.saveOrUpdate("viedeoId=?", videoId);
        }
    }
}
