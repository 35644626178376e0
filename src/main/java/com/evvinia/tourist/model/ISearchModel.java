/*
 * Declares one search call whose only argument is the listener, so it takes no query.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ISearchListener;

public interface ISearchModel {
    void searchResult(ISearchListener.ISearchResultListener listener);
}
