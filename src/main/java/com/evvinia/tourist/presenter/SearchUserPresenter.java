/*
 * Searches users by keyword and type in pages of ten, and follows or unfollows a user from the
 * results. Every request sends the stored user id along with it. searchContent sets the shared
 * page counter to 1 and searchMore steps it forward, undoing the step on failure. Follow and
 * unfollow use one listener type, and the presenter routes their replies to separate view methods,
 * passing the target user id back on success.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.SearchUserData;
import com.evvinia.tourist.listener.ISearchUserListener;
import com.evvinia.tourist.model.ISearchUserModel;
import com.evvinia.tourist.model.SearchUserModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.ISearchUserView;

public class SearchUserPresenter extends BasePresenter<ISearchUserView> {
    ISearchUserView iSearchUserView;
    ISearchUserModel iSearchUserModel;
    /**
     * It is 0 before the first search, so a searchMore with no prior searchContent asks for page
     * 1.
     */
    private int page;
    private int rows = 10;
    public SearchUserPresenter(ISearchUserView iSearchUserView) {
        this.iSearchUserView = iSearchUserView;
        iSearchUserModel = new SearchUserModelImpl();
    }

    public void searchContent(String keyword, int type) {
        // A new keyword or type always starts from the first page.
        page = 1;
        iSearchUserModel.searchResult(UserUtil.getUserIdStr(MyApplication.instance), keyword, type, page, rows, new ISearchUserListener.ISearchResultListener() {
            @Override
            public void onSearchRusultSuccess(SearchUserData searchUserData) {
                if (isViewAttached()) {
                    getView().onSearchResultSuccess(searchUserData);
                }
            }

            @Override
            public void onSearchResultError(String error) {
                if (isViewAttached()) {
                    getView().onSearchResultError(error);
                }
            }
        });
    }

    public void searchMore(String keyword, int type) {
        // Incremented before the request and undone on failure.
        page++;
        // Kept for the rollback check in the error callback.
        final int requestedPage = page;
        iSearchUserModel.searchMore(UserUtil.getUserIdStr(MyApplication.instance), keyword, type, page, rows, new ISearchUserListener.ISearchResultListener() {
            @Override
            public void onSearchRusultSuccess(SearchUserData searchUserData) {
                if (isViewAttached()) {
                    getView().onSearchMoreSuccess(searchUserData);
                }
            }

            @Override
            public void onSearchResultError(String error) {
                // Example: page 4 fails while page is still 4, so page goes back to 3 and the next
                // searchMore asks for 4 again.
                if (page == requestedPage) {
                    page--;
                }
                if (isViewAttached()) {
                    getView().onSearchMoreError(error);
                }
            }
        });
    }

    /**
     * The callback captures areattUserId and hands it back with the success message, so the view
     * knows which user the reply is for.
     */
    public void setFocusStatus(String areattUserId) {
        iSearchUserModel.Focus(UserUtil.getUserIdStr(MyApplication.instance),areattUserId,new ISearchUserListener.IFocusListener() {
            @Override
            public void onFocusSuccess(String msg) {
                if (isViewAttached()) {
                    getView().onFocusSuccess(areattUserId,msg);
                }
            }

            @Override
            public void onFocusError(String msg) {
                if (isViewAttached()) {
                    getView().onFucusError(msg);
                }
            }
        });
    }

    public void cancelFocusStatus(String areattUserId) {
        // Reuses IFocusListener, where onFocusSuccess means the unfollow succeeded, so the reply
        // goes to onCancelFocusSuccess.
        iSearchUserModel.cancelFocus(UserUtil.getUserIdStr(MyApplication.instance), areattUserId, new ISearchUserListener.IFocusListener() {
            @Override
            public void onFocusSuccess(String msg) {
                if (isViewAttached()) {
                    getView().onCancelFocusSuccess(areattUserId,msg);
                }
            }

            @Override
            public void onFocusError(String msg) {
                if (isViewAttached()) {
                    getView().onCancelFocusError(msg);
                }
            }
        });
    }
}
