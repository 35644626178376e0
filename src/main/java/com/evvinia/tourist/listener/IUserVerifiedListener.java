/*
 * Holds user verification callbacks for loading verification data as UserVerifiedBean and for
 * submitting verification, which reports a string result.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.UserVerifiedBean;

/**
 * @classname: IUserVerifiedListener
 * @describe: 用户认证接口
 */
public class IUserVerifiedListener {

    public interface OnLoadUserVerifiedListener {
        void onLoadUserVerifiedSuccess(UserVerifiedBean userVerifiedBean);

        void onLoadUserVerifiedError(String error);
    }

    public interface OnSubmitVerifiedListener {
        void onSubmitVerifiedSuccess(String result);

        void onSubmitVerifiedError(String error);
    }

}
