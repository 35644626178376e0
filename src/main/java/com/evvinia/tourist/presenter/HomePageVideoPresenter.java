/*
 * Drives the video feed screen. It pages video lists from a HomePageVideoModelImpl, sends like,
 * collect and share actions, fetches a commodity to show over a playing item, and runs a version
 * check. The page counter is the only shared state: getVideoData resets it and requests page 1,
 * each successful load advances it, and getVideoMoreData requests whatever page it holds, so a
 * refresh must come before load-more calls. User ids come from UserUtil on MyApplication.instance,
 * and replies reach the view only while it is attached.
 */
package com.evvinia.tourist.presenter;

import android.view.View;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.CollectListBean;
import com.evvinia.tourist.bean.CommodityPushInfoBean;
import com.evvinia.tourist.bean.VersionData;
import com.evvinia.tourist.listener.HomePageVideoListener;
import com.evvinia.tourist.listener.IHomePageListener;
import com.evvinia.tourist.model.HomePageVideoModelImpl;
import com.evvinia.tourist.model.IHomePageVideoModel;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IHomePageVideoView;

public class HomePageVideoPresenter extends BasePresenter<IHomePageVideoView> {
    private IHomePageVideoView iHomePageVideoView;
    private IHomePageVideoModel iHomePageVideoModel;
    /**
     * Next page to request, 1-based. After a refresh succeeds it is 2, and after one more page it
     * is 3.
     */
    int page = 1;
    /**
     * Page size sent with every feed request.
     */
    int rows = 10;

    public HomePageVideoPresenter(IHomePageVideoView iHomePageVideoView) {
        this.iHomePageVideoView = iHomePageVideoView;
        iHomePageVideoModel = new HomePageVideoModelImpl();
    }

    public void getVideoData() {
        page  =1;
        // Page 1 is passed as a literal rather than read from the field. A logged-out user sends
        // an empty string in place of a user id.
        iHomePageVideoModel.getVideoData(1, rows, UserUtil.getIsLogin(MyApplication.instance) ? UserUtil.getUserIdStr(MyApplication.instance) : "", new HomePageVideoListener.OnGetVideoPlayer() {
            @Override
            public void onGetVideoPlayerSuccess(CollectListBean bean) {
                if (isViewAttached()) {
                    // The counter moves only when the view is attached, so a reply that lands
                    // after detachment leaves page unchanged.
                    page++;
                    getView().getVideoDataSuccess(bean);
                }
            }

            @Override
            public void onGetVideoPlayerError(String errorMsg) {
                if (isViewAttached()) {
                    getView().getVideoDataError(errorMsg);
                }
            }
        });
    }

    public void getVideoMoreData() {
        // A failure leaves page untouched, so the next call asks for the same page again.
        iHomePageVideoModel.getVideoData(page, rows, UserUtil.getIsLogin(MyApplication.instance) ? UserUtil.getUserIdStr(MyApplication.instance) : "", new HomePageVideoListener.OnGetVideoPlayer() {
            @Override
            public void onGetVideoPlayerSuccess(CollectListBean bean) {
                if (isViewAttached()) {
                    page++;
                    getView().getVideoDataMoreSuccess(bean);
                }
            }

            @Override
            public void onGetVideoPlayerError(String errorMsg) {
                if (isViewAttached()) {
                    getView().getVideoDataMoreError(errorMsg);
                }
            }
        });
    }

    /**
     * The user id is read from UserUtil with no login test here. The caller's likeListener
     * receives the model's reply only while the view is attached.
     */
    public void addLike(String videoId, String status, boolean isLike, HomePageVideoListener.OnAddLikeListener likeListener) {
        iHomePageVideoModel.addLike(UserUtil.getUserIdStr(MyApplication.instance), videoId, status, isLike, new HomePageVideoListener.OnAddLikeListener() {
            @Override
            public void addLikeSuccess(String message) {
                if (isViewAttached()) {
                    likeListener.addLikeSuccess(message);
                }
            }

            @Override
            public void addLikeError(String message) {
                if (isViewAttached()) {
                    likeListener.addLikeError(message);
                }
            }
        });
    }

    /**
     * Follows the same pattern as addLike: status and isCollect go to the model as given, and the
     * reply reaches collectListener only while the view is attached.
     */
    public void addCollect(String videoId, String status, boolean isCollect,HomePageVideoListener.OnAddCollectListener collectListener) {
        iHomePageVideoModel.addCollect(UserUtil.getUserIdStr(MyApplication.instance), videoId, status, isCollect, new HomePageVideoListener.OnAddCollectListener() {
            @Override
            public void onAddCollectSuccess(String message) {
                if (isViewAttached()) {
                    collectListener.onAddCollectSuccess(message);
                }
            }

            @Override
            public void onAddCollectError(String message) {
                if (isViewAttached()) {
                    collectListener.onAddCollectError(message);
                }
            }
        });
    }

    /**
     * No listener is passed, so the caller learns nothing about how this call turns out.
     */
    public void shareStatistics(String videoId) {
        iHomePageVideoModel.shareStatistics(UserUtil.getUserIdStr(MyApplication.instance), videoId);
    }

    /**
     * parentView and playPosition are captured by the callback and handed back with the result, so
     * the view knows which item asked for the commodity.
     */
    public void getCommodityInfo(String commodityId, View parentView, int playPosition) {
        iHomePageVideoModel.getCommodityInfo(commodityId, new HomePageVideoListener.OnGetCommodityInfoListener() {
            @Override
            public void onGetCommodityInfoSuccess(CommodityPushInfoBean bean) {
                if (isViewAttached()) {
                    getView().showPushCommodity(bean, parentView, playPosition);
                }
            }

            @Override
            public void onGetCommodityInfoError(String errorMsg) {

            }
        });
    }

    public void getVersionData(String version){
        // The version check is sent to this presenter's own video model, and the reply is
        // forwarded the same way as the other results.
        iHomePageVideoModel.checkVersion(version, new IHomePageListener.CheckVersion() {
            @Override
            public void getVersionDataSuccess(VersionData data) {
                if (isViewAttached()) {
                    getView().getVersionDataSuccess(data);
                }
            }

            @Override
            public void getVersionDataFail(String error) {
                if (isViewAttached()) {
                    getView().getVersionDataFail(error);
                }
            }
        });
    }
}
