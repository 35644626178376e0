/*
 * Maps the hot-notes, expert and property beans of the travel-notes list to layout ids and builds
 * the matching holder for each id. It also relays property changes out of the list: it registers
 * itself on every property holder it creates, so a change reported by a property row goes through
 * onPropertyChangeListener to the TypeChangeListener set by setTypeChangeListener.
 */
package com.evvinia.tourist.type;

import android.view.View;

import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.NotesHotListBean;
import com.evvinia.tourist.bean.PeopleHotListBean;
import com.evvinia.tourist.bean.PropertyBean;
import com.evvinia.tourist.holder.NotesListHotViewHolder;
import com.evvinia.tourist.holder.PeopleListHotViewHolder;
import com.evvinia.tourist.holder.PropertyViewHolder;
import com.evvinia.tourist.holder.TravelNotesViewHolder;

/**
 * Description:旅游文章类型工厂
 */
public class TravelNotesTypeFactory implements ITravelNotesTypeFactory , PropertyViewHolder.PropertyChangeListener {

    /**
     * Read without a null check in onPropertyChangeListener, so setTypeChangeListener has to be
     * called before any property row can report a change.
     */
    private TypeChangeListener typeChangeListener;

    @Override
    public TravelNotesViewHolder onCreateViewHolder(View itemView, int viewType) {
        TravelNotesViewHolder holder = null;
        // Any other viewType returns null.
        switch (viewType) {

            case R.layout.fragment_travelnotes_hot:
                holder = new NotesListHotViewHolder(itemView);//热门游记绑定热门旅游ViewHolder
                break;
            case R.layout.fragment_travelnotes_people_hot:
                holder = new PeopleListHotViewHolder(itemView);//达人推荐绑定达人推荐的ViewHolder
                break;
            case R.layout.fragment_travelnotes_property:
                holder = new PropertyViewHolder(itemView);//题目绑定属性的ViewHolder
                ((PropertyViewHolder) holder).setPropertyChangeListener(this);
                break;
        }

        return holder;
    }

    @Override
    public void onPropertyChangeListener(int type) {
        typeChangeListener.onTypeChangeListener(type);//属性切换时把type转发给监听者
    }


    @Override
    public int type(NotesHotListBean notesHotListBean) {
        return R.layout.fragment_travelnotes_hot;
    }

    @Override
    public int type(PeopleHotListBean peopleHotListBean) {
        return R.layout.fragment_travelnotes_people_hot;
    }

    @Override
    public int type(PropertyBean propertyBean) {
        return R.layout.fragment_travelnotes_property;
    }


    //监听属性类型的变化
    public interface TypeChangeListener {
        void onTypeChangeListener(int type);
    }

    /**
     * A later call replaces the listener for every property holder, since all of them forward
     * through this factory.
     */
    public void setTypeChangeListener(TypeChangeListener typeChangeListener) {
        this.typeChangeListener = typeChangeListener;
    }
}
