package com.evvinia.tourist.view;

/**
 * The presenter reads the three password fields from the view rather than receiving them as
 * arguments.
 */
public interface IChangePassworView {
    /**
     * 获取旧密码
     */
    String  getOldPwd();
    /**
     * 获取新密码
     */
    String  getNewPwd();
    /**
     * 获取确认密码
     */
    String  getConPwd();
    /**
     * 修改密码
     * @param msg 返回信息
     */
    void changePasswordSuccess(String msg);
    void changePasswordError(String msg);
}
