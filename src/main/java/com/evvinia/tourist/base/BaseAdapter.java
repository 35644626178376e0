/*
 * Rows are inflated from the single layout id given at construction. Each bind passes convert the
 * item at that position, so subclasses work with items, not positions.
 */
package com.evvinia.tourist.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for a list of T shown with one item layout; subclasses fill a row in convert.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public BaseAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        // The caller's list is kept as it is, not copied, so the caller's own changes to it show
        // after a refresh. Null becomes an empty list, so getItemCount never fails.
        mDatas = datas != null ? datas : new ArrayList<T>();
        mLayoutId = layoutId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(mContext, holder, mDatas.get(position));
    }

    protected abstract void convert(Context context, BaseViewHolder holder, T item);

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public List<T> getData() {
        return mDatas;
    }

    /**
     * Appends the items; the caller refreshes the list.
     */
    public void addAll(List<T> list) {
        // Only the data changes here; until the caller notifies the adapter, the RecyclerView
        // still lays out the old count.
        mDatas.addAll(list);
    }
}
