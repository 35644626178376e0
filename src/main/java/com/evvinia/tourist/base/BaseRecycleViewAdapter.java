package com.evvinia.tourist.base;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.bean.CommentAllBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the comment list adapter: holds the comments; subclasses create and bind the rows.
 * The list is typed with CommentAllBean because its one subclass extends this class raw and the
 * comment screen reads getDatas() as comments.
 */
public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<CommentAllBean> datas = new ArrayList<>();

    public List<CommentAllBean> getDatas() {
        return datas;
    }

    public void setDatas(List<CommentAllBean> datas) {
        // The given list itself is kept, and addDatas appends to it, so it must be modifiable and
        // not null.
        this.datas = datas;
    }

    /**
     * Appends the comments; the caller refreshes the list.
     */
    public void addDatas(List<CommentAllBean> list) {
        datas.addAll(list);
    }
}
