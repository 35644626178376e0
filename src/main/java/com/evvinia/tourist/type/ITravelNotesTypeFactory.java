/*
 * Contract for the travel-notes list: each of the three bean classes gets an integer view type,
 * and onCreateViewHolder builds the TravelNotesViewHolder for a given type.
 */
package com.evvinia.tourist.type;

import android.view.View;

import com.evvinia.tourist.bean.NotesHotListBean;
import com.evvinia.tourist.bean.PeopleHotListBean;
import com.evvinia.tourist.bean.PropertyBean;
import com.evvinia.tourist.holder.TravelNotesViewHolder;

/**
 * Description:旅游速记分类的类型接口
 */
public interface ITravelNotesTypeFactory {
    TravelNotesViewHolder onCreateViewHolder(View itemView, int viewType);

    int type(NotesHotListBean notesHotListBean);//旅游文章首页热门
    int type(PeopleHotListBean peopleHotListBean);//旅游文章首页达人推荐
    int type(PropertyBean propertyBean);//美文首页属性

}
