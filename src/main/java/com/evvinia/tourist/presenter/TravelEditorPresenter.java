/*
 * Sends a travel diary editor's work to the editor model. It can save a draft with parameter maps
 * and files, load a saved draft by id, or release a finished entry. The user id and diary template
 * id are read from the view when each save or release request is built. Release also takes its
 * file list from the view instead of from its arguments. Each outcome goes to the matching view
 * method only while isViewAttached() is true, and the presenter keeps no state between calls.
 */
package com.evvinia.tourist.presenter;

import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.DraftsDetailData;
import com.evvinia.tourist.listener.ITravelEditorListener;
import com.evvinia.tourist.model.ITravelEditorModel;
import com.evvinia.tourist.model.TravelEditorModelImpl;
import com.evvinia.tourist.view.ITravelEditorView;

import java.io.File;
import java.util.List;
import java.util.Map;

public class TravelEditorPresenter extends BasePresenter<ITravelEditorView> {

    private ITravelEditorView iTravelEditorView;
    private ITravelEditorModel iTravelEditorModel;

    public TravelEditorPresenter(ITravelEditorView iTravelEditorView) {
        this.iTravelEditorView = iTravelEditorView;
        iTravelEditorModel = new TravelEditorModelImpl();
    }

    /**
     * Combines the view's getUserId_2 and getDiaryTemplateId with the caller's params and files;
     * the model's message goes to onSaveSuccess or onSaveFaild.
     */
    public void Save(List<Map<String, String>> params, List<File> files) {
        iTravelEditorModel.save(getView().getUserId_2(), getView().getDiaryTemplateId(), params, files, new ITravelEditorListener.Save() {
            @Override
            public void onSaveSuccess(String msg) {
                if (isViewAttached()) {
                    getView().onSaveSuccess(msg);
                }
            }

            @Override
            public void onSaveFaild(String msg) {
                if (isViewAttached()) {
                    getView().onSaveFaild(msg);
                }
            }
        });
    }

    /**
     * Looks up a draft by id and forwards the DraftsDetailData to onGetDraftsSuccess, or the
     * message to onGetDraftsError.
     */
    public void getDraftData(String id) {
        iTravelEditorModel.getDraftData(id, new ITravelEditorListener.DraftListener() {
            @Override
            public void onDraftSuccess(DraftsDetailData data) {
                if (isViewAttached()) {
                    getView().onGetDraftsSuccess(data);
                }
            }

            @Override
            public void onDraftFaild(String msg) {
                if (isViewAttached()) {
                    getView().onGetDraftsError(msg);
                }
            }
        });
    }

    /**
     * lng and lat are passed on as the given strings, with no parsing here; title, content and
     * labels also go to the model unchanged, while files come from getView().getFiles().
     */
    public void release(String areaId, String title, String lng, String lat, String content, String[] labels) {
        iTravelEditorModel.release(getView().getUserId_2(), areaId, getView().getDiaryTemplateId(), title, lng, lat,
                getView().getFiles(), content, labels, new ITravelEditorListener.Release() {
                    @Override
                    public void onReleaseSuccess(String msg) {
                        if (isViewAttached()) {
                            getView().onReleaseSuccess(msg);
                        }
                    }

                    @Override
                    public void onReleaseFaild(String msg) {
                        if (isViewAttached()) {
                            getView().onReleaseFaild(msg);
                        }
                    }
                });
    }
}
