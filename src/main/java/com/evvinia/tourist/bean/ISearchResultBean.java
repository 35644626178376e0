/*
 * Contract for items that return an int view type from an ISearchResultTypeFactory, as
 * HotPeopleListBean does by passing itself.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.ISearchResultTypeFactory;

public interface ISearchResultBean {
    public int type(ISearchResultTypeFactory factory);
}
