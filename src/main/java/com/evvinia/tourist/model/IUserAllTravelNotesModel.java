/*
 * Declares a paged fetch by String evaluation id, plus follow and unfollow calls that both take
 * province and city strings.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IUserAllTravelNotesListener;

public interface IUserAllTravelNotesModel {
    void getShopCommentData(int page,String evaluationId, IUserAllTravelNotesListener.UserAllTravelNotesListener listener);

    void getFocusData(String province, String city, IUserAllTravelNotesListener.FocusListener listener);

    void getCancelFocusData(String province, String city, IUserAllTravelNotesListener.CancelFocusListener listener);
}
