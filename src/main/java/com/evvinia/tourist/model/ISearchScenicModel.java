/*
 * Declares first and further scenic searches with identical filters, both answering through one
 * ISearchResultListener type.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ISearchScenicListener;

public interface ISearchScenicModel {
    void searchResult(String city,int areaType,int areaId,int sort,ISearchScenicListener.ISearchResultListener listener);
    void searchMore(String city,int areaType,int areaId,int sort,ISearchScenicListener.ISearchResultListener listener);
}
