/*
 * Wraps a list of video search rows as one search result whose type number is supplied by the
 * factory passed to type.
 */
package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.ISearchResultTypeFactory;

import java.util.List;

public class VideoSearchListBean implements ISearchResultBean{

    /**
     * The field is public and also has accessors; the constructor and the setter both store the
     * list reference itself.
     */
    public List<VideoSearchData.RowsBean> notesHot;

    public void setNotesHot(List<VideoSearchData.RowsBean> notesHot) {
        this.notesHot = notesHot;
    }

    public List<VideoSearchData.RowsBean> getNotesHot() {
        return notesHot;
    }

    public VideoSearchListBean(List<VideoSearchData.RowsBean> notesHot){
        this.notesHot = notesHot;
    }


    @Override
    public int type(ISearchResultTypeFactory factory) {
        return factory.type(this);
    }
}
