/*
 * Publishes a note through one release call to a ReleaseNoteModelImpl. The call carries the user
 * id, area, template, titles, position, files, contents and labels, all read from the view. The
 * outcome message goes to the view only while it is still attached, and no progress dialog is
 * shown.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IReleaseNoteListener;
import com.evvinia.tourist.model.IReleaseNoteModel;
import com.evvinia.tourist.model.ReleaseNoteModelImpl;
import com.evvinia.tourist.view.IReleaseNoteView;

public class ReleaseNotePresenter extends BasePresenter<IReleaseNoteView> {

    IReleaseNoteView iReleaseNoteView ;
    IReleaseNoteModel iReleaseNoteModel ;

    public ReleaseNotePresenter(IReleaseNoteView iReleaseNoteView){

        this.iReleaseNoteView = iReleaseNoteView ;

        iReleaseNoteModel = new ReleaseNoteModelImpl() ;
    }

    public void release(){
        // Longitude and latitude are turned into text with String.valueOf before sending. The
        // model takes lng before lat.
        iReleaseNoteModel.release(getView().getUserId_2(), getView().getAreaId(),
                getView().getDiaryTemplateId(), getView().getTitles(),
                String.valueOf(getView().getLng()), String.valueOf(getView().getLat()),
                getView().getFiles(), getView().getContents(), getView().getLabels(),
                new IReleaseNoteListener.Release() {
                    @Override
                    public void onReleaseSuccess(String message) {
                        if(isViewAttached()){
                            getView().onReleaseSuccess(message);
                        }
                    }

                    @Override
                    public void onReleaseFaild(String message) {
                        if(isViewAttached()){
                            getView().onReleaseFaild(message);
                        }
                    }
                });
    }
}
