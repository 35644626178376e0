/*
 * Search-result item wrapping a PeopleHotBean list; it gets its view type by passing itself to the
 * ISearchResultTypeFactory overload for this class.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.ISearchResultTypeFactory;

import java.util.List;

public class HotPeopleListBean implements ISearchResultBean {
    public List<PeopleHotBean> peopleHot;

    public HotPeopleListBean(List<PeopleHotBean> peopleHot) {
        this.peopleHot = peopleHot;
    }

    @Override
    public int type(ISearchResultTypeFactory factory) {
        return factory.type(this);
    }
}
