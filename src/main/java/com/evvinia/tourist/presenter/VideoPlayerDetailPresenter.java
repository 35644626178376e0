/*
 * Backs the video detail screen: it loads one video's details, toggles like and collect state, and
 * reports shares. The video id comes from the view, and the user id comes from UserUtil using the
 * application instance. Like and collect results go to a listener supplied by the caller rather
 * than to the view, and they are dropped if no view is attached when the response arrives. A
 * successful like also tells the view to switch its like state. No method here shows a progress
 * dialog.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.CollectBean;
import com.evvinia.tourist.listener.HomePageVideoListener;
import com.evvinia.tourist.listener.IVideoPlayerDetailListener;
import com.evvinia.tourist.model.IVideoPlayerDetailModel;
import com.evvinia.tourist.model.VideoPlayerDetailModelImpl;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IVideoPlayerDetailView;

public class VideoPlayerDetailPresenter extends BasePresenter<IVideoPlayerDetailView> {

    private IVideoPlayerDetailView iVideoPlayerDetailView;
    private IVideoPlayerDetailModel iVideoPlayerDetailModel;

    public VideoPlayerDetailPresenter(IVideoPlayerDetailView iVideoPlayerDetailView) {
        this.iVideoPlayerDetailView = iVideoPlayerDetailView;
        iVideoPlayerDetailModel = new VideoPlayerDetailModelImpl();
    }

    public void getVideoDetail() {
        // When the user is not logged in, an empty string is sent in place of the user id. The
        // video id is read from the view at call time.
        iVideoPlayerDetailModel.getVideoDetail(UserUtil.getIsLogin(MyApplication.instance)?UserUtil.getUserIdStr(MyApplication.instance):"", getView().getVideoId(), new IVideoPlayerDetailListener.OnGetVideoDetailListener() {
            @Override
            public void onGetVideoDetailSuccess(CollectBean collectBean) {
                if (isViewAttached()) {
                    getView().getVideoDetailSuccess(collectBean);
                }
            }

            @Override
            public void onGetVideoDetailError(String error) {
                if (isViewAttached()) {
                    getView().getVideoDetailError(error);
                }
            }
        });
    }


    /**
     * isLike is passed through unchanged. The result goes to the caller's listener, and on success
     * the view's changeLike runs after that listener.
     */
    public void addLike(String obsId, String type, boolean isLike, final HomePageVideoListener.OnAddLikeListener onAddLikeListener) {
        iVideoPlayerDetailModel.addLike(UserUtil.getUserIdStr(MyApplication.instance), obsId, type, isLike, new HomePageVideoListener.OnAddLikeListener() {
            @Override
            public void addLikeSuccess(String result) {
                if (isViewAttached()){
                    onAddLikeListener.addLikeSuccess(result);
                    getView().changeLike();
                }

            }

            @Override
            public void addLikeError(String result) {
                // Failures reach only the caller's listener, and changeLike is not called.
                if (isViewAttached()){
                    onAddLikeListener.addLikeError(result);
                }

            }
        });
    }

    public void addCollect(String obsId, String type, final boolean isCollect, final HomePageVideoListener.OnAddCollectListener onAddCollectListener) {

        // Unlike addLike, success here does not notify the view itself; only the caller's listener
        // hears the outcome.
        iVideoPlayerDetailModel.addCollect(UserUtil.getUserIdStr(MyApplication.instance), obsId, type, isCollect, new HomePageVideoListener.OnAddCollectListener() {
            @Override
            public void onAddCollectSuccess(String result) {
                if (isViewAttached()) {
                    onAddCollectListener.onAddCollectSuccess(result);
                }
            }

            @Override
            public void onAddCollectError(String result) {
                if (isViewAttached()) {
                    onAddCollectListener.onAddCollectError(result);
                }
            }
        });

    }

    /**
     * No listener is passed, so the caller gets no result or error back for the share count.
     */
    public void shareStatistics(String videoId){

        iVideoPlayerDetailModel.shareStatistics(UserUtil.getUserIdStr(MyApplication.instance), videoId);

    }


}
