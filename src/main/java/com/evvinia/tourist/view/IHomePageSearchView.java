/*
 * Supplies the search string and shows or hides a progress dialog.
 */
package com.evvinia.tourist.view;

public interface IHomePageSearchView {
    String  getSearchStr();

    void showProgress(String str);

    void hideProgress();

    String getLoadingDialog();
}
