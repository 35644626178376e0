/*
 * Drives the profile screen through a MeModelImpl. It sends a chosen image file to get a URL back,
 * sets the user icon from a URL, and loads diary statistics, forwarding each success or error to
 * the view while it is attached. selectUserIcon delivers a URL string to the view, and
 * changeUserIcon takes a URL string, but the two calls are not chained here: the view decides what
 * to pass on.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IMeListener;
import com.evvinia.tourist.model.IMeModel;
import com.evvinia.tourist.model.MeModelImpl;
import com.evvinia.tourist.view.IMeView;

import java.io.File;

public class MePresenter extends BasePresenter<IMeView> {
    IMeView iMeView;
    IMeModel iMeModel;

    public MePresenter(IMeView iMeView) {
        this.iMeView = iMeView;
        iMeModel = new MeModelImpl();
    }

    /**
     * The File is passed to the model as given. The success callback carries a URL string back to
     * the view.
     */
    public void selectUserIcon(File selectImg){
        iMeModel.selectUserIcon(selectImg, new IMeListener.selectPicListener() {
            @Override
            public void selectPicSuccess(String url) {
                if (isViewAttached()) {
                    getView().selectPicSuccess(url);
                }
            }

            @Override
            public void selectPicError(String message) {
                if (isViewAttached()) {
                    getView().selectPicError(message);
                }
            }
        });
    }

    /**
     * Takes the URL as a plain string. On success it reports the model's message text, not a URL.
     */
    public void changeUserIcon(String pic_url){
        iMeModel.changeUserIcon(pic_url, new IMeListener.changeIconListener() {
            @Override
            public void changeIconSuccess(String msg) {
                if (isViewAttached()) {
                    getView().changeUserIconSuccess(msg);
                }
            }

            @Override
            public void changeIconError(String message) {
                if (isViewAttached()) {
                    getView().changeUserIconError(message);
                }
            }
        });
    }

    public void getDiaryStatisticData(){
        iMeModel.diaryStatistic(new IMeListener.diaryStatisticListener() {
            @Override
            public void diaryStatisticSuccess(int likeCount, int collection, int diaryCount, int viewTime, int commentCount) {
                if (isViewAttached()) {
                    getView().diaryStatisticSuccess(likeCount, collection, diaryCount, viewTime, commentCount);
                }
            }

            @Override
            public void diaryStatisticError(String message) {
                if (isViewAttached()) {
                    getView().diaryStatisticError(message);
                }
            }
        });
    }
}
