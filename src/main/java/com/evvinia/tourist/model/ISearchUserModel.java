/*
 * Declares user searches with first and more variants, plus follow and unfollow calls that share
 * one IFocusListener type.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ISearchUserListener;

public interface ISearchUserModel {
    /**
     * Here areaType is a String and lat an int, unlike the int areaType in the note and scenic
     * searches.
     */
    void searchResult(String city,String areaType,int areaId,int sort,int lat,ISearchUserListener.ISearchResultListener listener);
    void searchMore(String city,String areaType,int areaId,int sort,int lat,ISearchUserListener.ISearchResultListener listener);
    void Focus(String city, String lon, ISearchUserListener.IFocusListener listener);
    void cancelFocus(String city, String lon, ISearchUserListener.IFocusListener listener);
}
