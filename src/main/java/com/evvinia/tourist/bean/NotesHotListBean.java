/*
 * Travel-notes item wrapping a list of TravelNotesData.RowsBean; it gets its view type by passing
 * itself to ITravelNotesTypeFactory.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.ITravelNotesTypeFactory;

import java.util.List;

public class NotesHotListBean implements ITravelNotesBean {
    public List<TravelNotesData.RowsBean> notesHot;

    /**
     * Swaps the stored reference; the previous list is not cleared or copied.
     */
    public void setNotesHot(List<TravelNotesData.RowsBean> notesHot) {
        this.notesHot = notesHot;
    }


    public NotesHotListBean(List<TravelNotesData.RowsBean> notesHot) {
        this.notesHot = notesHot;
    }



    @Override
    public int type(ITravelNotesTypeFactory factory) {
        return factory.type(this);
    }
}
