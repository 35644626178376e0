/*
 * Holds one callback for fetching a user's details. It succeeds with a PwdLoginData object or
 * fails with an error string.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.PwdLoginData;

/**
 * @classname: ILookUserHomeListener
 * @describe: 圈子创建人信息接口（获取用户详情）
 */
public class ILookUserHomeListener {

    public interface OnGetUserInfoListener {
        void onGetUserInfoSuccess(PwdLoginData pwdLoginData);

        void onGetUserInfoError(String error);
    }


}
