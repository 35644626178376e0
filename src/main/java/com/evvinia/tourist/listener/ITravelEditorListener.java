/*
 * Holds travel note editor callbacks for publishing, saving, and loading a draft as
 * DraftsDetailData.
 */
package com.evvinia.tourist.listener;

import com.evvinia.tourist.bean.DraftsDetailData;

/**
 * @classname: ITravelEditorListener
 * @describe: 游记页面Listener
 */
public class ITravelEditorListener {

    public interface Release {
        void onReleaseSuccess(String result);

        void onReleaseFaild(String message);
    }

    public interface Save {
        /**
         * Like publishing, saving reports a plain result string on success and a message on
         * failure.
         */
        void onSaveSuccess(String result);

        void onSaveFaild(String message);
    }

    public interface DraftListener {
        void onDraftSuccess(DraftsDetailData draftsDetailData);

        void onDraftFaild(String message);
    }

}
