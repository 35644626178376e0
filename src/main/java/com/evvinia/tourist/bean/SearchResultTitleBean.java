/*
 * Wraps one title string as a search result whose type code is decided by the factory passed to
 * type.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.ISearchResultTypeFactory;

public class SearchResultTitleBean implements ISearchResultBean{

    public String title;


    public SearchResultTitleBean(String title) {
        this.title = title;
    }


    @Override
    public int type(ISearchResultTypeFactory typeFactory) {
        // Hands itself to the factory and returns that result unchanged; a null factory throws
        // NullPointerException.
        return typeFactory.type(this);
    }
}
