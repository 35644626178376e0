/*
 * Serves a user profile page through the all-travel-notes model. It fetches one page of that
 * user's travel notes together with profile details, and it follows or unfollows the user. The
 * caller handles paging and passes the page on each call. Each model callback is relayed to the
 * matching view method, only while isViewAttached() is true. The model is created in the field
 * initializer, so it already exists when the constructor body runs.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.UserAllTravelNotesBean;
import com.evvinia.tourist.listener.IUserAllTravelNotesListener;
import com.evvinia.tourist.model.IUserAllTravelNotesModel;
import com.evvinia.tourist.model.UserAllTravelNotesImpl;
import com.evvinia.tourist.view.IUserAllTravelNotesView;

import java.util.List;

public class UserAllTravelNotesPresenter extends BasePresenter<IUserAllTravelNotesView> {

    IUserAllTravelNotesView iUserAllTravelNotesView;
    IUserAllTravelNotesModel iUserAllTravelNotesModel=new UserAllTravelNotesImpl();

    public UserAllTravelNotesPresenter(IUserAllTravelNotesView iUserAllTravelNotesView){
        this.iUserAllTravelNotesView=iUserAllTravelNotesView;
    }

    /**
     * Calls the model's getShopCommentData with page and userId; on success the notes list and the
     * eight profile values (echo, user info, head image, visits, total, into, follow flag,
     * background) are passed to the view in the same order.
     */
    public void getUserAllTravelNotesData(int page, String userId) {
        iUserAllTravelNotesModel.getShopCommentData(page, userId, new IUserAllTravelNotesListener.UserAllTravelNotesListener() {
            @Override
            public void onGetDataSuccess(List<UserAllTravelNotesBean> userAllTravelNotesBeansList, int echo, String userInfo, String headImg, int visits, int total, String into, boolean userIsFollow, String userBackground) {
                if (isViewAttached()){
                    getView().RefreshAllTravelDataSuccess(userAllTravelNotesBeansList,echo,userInfo,headImg,visits,total,into,userIsFollow,userBackground);
                }
            }

            @Override
            public void onGetDataError(String msg) {
                if (isViewAttached()){
                    getView().RefreshAllTravelDataError(msg);
                }
            }
        });
    }

    /**
     * Follows using userId and userIsFollowId as given; the model's message goes to FocusSuccess
     * or FocusError.
     */
    public void getFocusData(String userId, String userIsFollowId) {
        iUserAllTravelNotesModel.getFocusData(userId, userIsFollowId, new IUserAllTravelNotesListener.FocusListener() {
            @Override
            public void onFocusDataSuccess(String msg) {
                if (isViewAttached()){
                    getView().FocusSuccess(msg);
                }
            }

            @Override
            public void onFocusDataError(String msg) {
                if (isViewAttached()){
                    getView().FocusError(msg);
                }
            }
        });
    }

    /**
     * Unfollow works like getFocusData but takes userCommentId, calls getCancelFocusData, and
     * reports to CancelFocusSuccess or CancelFocusError.
     */
    public void cancelFocusData(String userId, String userCommentId) {
        iUserAllTravelNotesModel.getCancelFocusData(userId, userCommentId, new IUserAllTravelNotesListener.CancelFocusListener() {
            @Override
            public void onCancelFocusDataSuccess(String msg) {
                if (isViewAttached()){
                    getView().CancelFocusSuccess(msg);
                }
            }

            @Override
            public void onCancelFocusDataError(String msg) {
                if (isViewAttached()){
                    getView().CancelFocusError(msg);
                }
            }
        });
    }

}
