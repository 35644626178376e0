/*
 * Real-name verification contract that loads existing data, uploads three photos, and submits.
 * Getters return the name, id number, the three image URLs and the guide number.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.UserVerifiedBean;

/**
 * Des    用户实名认证界面接口
 */
public interface IUserVerifiedView {
    //开始请求
    void showProgress(String msg);

    //完成请求
    void hideProgress();

    //获取加载条展示文字
    String getLoadingDialog();

    void loadUserVerifiedSuccess(UserVerifiedBean data);

    void loadUserVerifiedError(String msg);

    //提交成功回调
    void submitVerifiedSuccess(String msg);

    //提交失败回调
    void submitVerifiedError(String msg);

    // IDA照片上传返回
    void uploadIdASuccess(String url);

    //IDB照片上传返回
    void uploadIdBSuccess(String url);

    //导游照片上传返回
    void uploadGuideSuccess(String url);

    /**
     * One error callback serves all three uploads, so it cannot tell which photo failed.
     */
    void uploadError(String msg);

    String getVerifiedId();

    String getName();

    String getIdNum();

    String getIdACardURL();

    String getIdBCardURL();

    String getGuideCardURL();

    String getGuideNum();
}
