/*
 * Collects a note to publish: area id, one File, title, text, latitude and longitude, labels, and
 * user and template ids. It then reports the outcome of publishing.
 */
package com.evvinia.tourist.view;

import java.io.File;
import java.util.List;

public interface IReleaseNoteView {
    /**
     * 地区信息
     */
    String  getAreaId();
    /**
     * 图片
     */
    File getFiles();
    /**
     * 标题
     */
    String  getTitles();
    /**
     * 内容
     */
    String  getContents();
    /**
     * 纬度
     */
    double  getLat();
    /**
     * 经度
     */
    double  getLng();
    /**
     * 标签
     */
    List<String>getLabels();
    String getUserId_2();

    String getDiaryTemplateId();

    void showProgress(String msg);

    void hideProgress();

    /**
     * 发布日记
     * @param msg
     */
    void onReleaseSuccess(String msg);
    void  onReleaseFaild(String result);
}
