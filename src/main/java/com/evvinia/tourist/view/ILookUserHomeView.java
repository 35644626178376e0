/*
 * Supplies a user id and receives user info as PwdLoginData, with hooks for the progress dialog.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.PwdLoginData;

public interface ILookUserHomeView {

    void getUserInfoSuccess(PwdLoginData pwdLoginData);
    void getUserInfoError(String msg);

    String getUserId_2();

    void showProgress(String msg);

    void hideProgress();

    String getLoadingDialog();
}
