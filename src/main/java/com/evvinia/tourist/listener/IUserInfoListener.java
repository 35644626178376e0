/*
 * Holds user info callbacks: two argument-free completion signals, plus background image and
 * profile changes that report string results.
 */
package com.evvinia.tourist.listener;

/**
 * @classname: IUserInfoListener
 * @describe: 用户信息请求接口
 */
public class IUserInfoListener {
    //获取用户信息接口
    public interface OnGetUserInfoListener {
        /**
         * This only signals completion; it does not distinguish success from failure.
         */
        void onGetUserInfoOver();
    }

    //获取用户消息数量接口
    public interface OnGetMsgCountListener {
        void onGetMsgCountOver();
    }

    //更换用户背景图片
    public interface BackgroundListener {
        void onChangeSuccess(String result);

        void onChangeError(String error);
    }

    //修改用户信息
    public interface UserInfoListener {
        void changeUserInfoSuccess(String result);

        void changeUserInfoError(String error);
    }
}
