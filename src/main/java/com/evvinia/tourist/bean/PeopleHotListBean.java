/*
 * Travel-notes item wrapping a PeopleHotBean list; it gets its view type by passing itself to the
 * ITravelNotesTypeFactory overload for this class.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.ITravelNotesTypeFactory;

import java.util.List;

public class PeopleHotListBean implements ITravelNotesBean {
    public List<PeopleHotBean> peopleHot;


    public PeopleHotListBean(List<PeopleHotBean> peopleHot) {
        this.peopleHot = peopleHot;
    }



    @Override
    public int type(ITravelNotesTypeFactory factory) {
        return factory.type(this);
    }
}
