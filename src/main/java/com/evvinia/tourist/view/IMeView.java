package com.evvinia.tourist.view;

/**
 * Profile contract; statistics arrive as five separate counts.
 */
public interface IMeView {
    /**
     * 获取日记统计数据
     */
    void diaryStatisticSuccess(int collect, int fans, int focus, int theme, int heat);
    void diaryStatisticError(String msg);
    /**
     * 上传图片
     * @param url 返回信息
     */
    void  selectPicSuccess(String url);
    void  selectPicError(String msg);
    /**
     * 更改头像
     * @param msg 返回信息
     */
    void  changeUserIconSuccess(String msg);
    void  changeUserIconError(String msg);
}
