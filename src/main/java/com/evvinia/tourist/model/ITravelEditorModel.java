/*
 * Declares publishing, draft saving and draft loading for travel content, each taking a listener
 * from ITravelEditorListener.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ITravelEditorListener;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface ITravelEditorModel {
    /**
     * Matches IReleaseNoteModel.release except that astrict arrives as a String array instead of a
     * list.
     */
    void release(String userId, String topicContent, String address, String logitude, String dimensionality, String shopId, File file, String extra, String[] astrict, ITravelEditorListener.Release listener);
    /**
     * Content arrives as a list of string maps, with Files in a separate list.
     */
    void save(String userId, String strategyName, List<Map<String, String>> dataList, List<File> fileList, ITravelEditorListener.Save listener);
    void getDraftData(String userId, ITravelEditorListener.DraftListener listener);
}
