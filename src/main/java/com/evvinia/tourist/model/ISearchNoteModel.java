/*
 * Declares first-page and further-page note searches with identical filters; both report through
 * the same ISearchResultListener type.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ISearchNoteListener;

public interface ISearchNoteModel {
    void searchResult(String city,int areaType,int areaId,int sort,ISearchNoteListener.ISearchResultListener listener);
    void searchMore(String city,int areaType,int areaId,int sort,ISearchNoteListener.ISearchResultListener listener);
}
