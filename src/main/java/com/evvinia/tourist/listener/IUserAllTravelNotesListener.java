/*
 * Holds callbacks for a user's travel notes page and for the focus and cancel-focus actions, whose
 * successes pass a string sign.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.UserAllTravelNotesBean;

import java.util.List;

/**
 * @classname: IUserAllTravelNotesListener
 * @describe: 用户所有游记接口
 */
public class IUserAllTravelNotesListener {
    public interface UserAllTravelNotesListener {
        /**
         * Besides the notes and the total page count, success passes the profile fields
         * positionally. Callers and implementers must agree on the argument order.
         */
        void onGetDataSuccess(List<UserAllTravelNotesBean> userSpaceLookTravelRecordBean, int totalPage,String userName,String headIcon,int followCount,int fansCount,String profile,boolean focus,String sharedStr);
        void onGetDataError(String error);
    }

    public interface FocusListener{
        void onFocusDataSuccess(String focusSign);
        void onFocusDataError(String error);
    }

    public interface CancelFocusListener{
        void onCancelFocusDataSuccess(String focusSign);
        void onCancelFocusDataError(String error);
    }
}
