/*
 * RecyclerView holder that caches child views by id, so each id is searched for in the item view
 * only once per holder.
 */
package com.evvinia.tourist.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SuperViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns the cached view, or calls findViewById on a miss and caches it; the cast is
     * unchecked, so a wrong T fails only at the caller.
     */
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
