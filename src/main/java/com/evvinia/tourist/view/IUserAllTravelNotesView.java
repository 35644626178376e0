/*
 * Profile notes contract: one refresh delivers the notes together with the owner's profile. It has
 * follow and unfollow pairs that carry only messages.
 */
package com.evvinia.tourist.view;

import com.evvinia.tourist.bean.UserAllTravelNotesBean;

import java.util.List;

/**
 * Des    用户所有游记的界面接口
 */
public interface IUserAllTravelNotesView {

    /**
     * Profile fields such as name, avatar, follower and following counts, intro, follow state and
     * id come in the same call as the notes and their page count.
     */
    void RefreshAllTravelDataSuccess(List<UserAllTravelNotesBean> data, int pages, String name, String pic, int fensi_num, int follow_num, String introduce, boolean isFocus, String id);

    void RefreshAllTravelDataError(String msg);

    void FocusSuccess(String msg);

    void FocusError(String msg);

    void CancelFocusSuccess(String msg);

    void CancelFocusError(String msg);
}
