/*
 * Travel note editor contract: getters for the draft id, a second user id and one File feed the
 * save, release and draft-load pairs.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.DraftsDetailData;

import java.io.File;

/**
 * Des   游记界面接口
 */
public interface ITravelEditorView {
    //获取传过来的的草稿id
    String getDiaryTemplateId();

    String getUserId_2();

    /**
     * Only one File is exposed, not a list.
     */
    File getFiles();

    void showProgress(String msg);

    void hideProgress();

    //保存游记成功
    void onSaveSuccess(String msg);

    void onSaveFaild(String msg);

    //发布游记成功
    void onReleaseSuccess(String msg);

    void onReleaseFaild(String msg);

    void onGetDraftsSuccess(DraftsDetailData msg);

    void onGetDraftsError(String msg);
}
