// Replacement for IndexableRecyclerView (stubs/indexablerv): only the members this app calls; the indexed list's title and content rows.
package me.yokeyword.indexablerv;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Creates and binds the rows of an IndexableLayout: a title row per index letter and a content row
 * per entity. The layout sorts and groups the entities given to setDatas.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {

    private List<T> mDatas;
    private IndexCallback<T> mCallback;
    private OnItemContentClickListener<T> mContentClickListener;
    private IndexableLayout mLayout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /**
     * Indexes and shows datas; callback gets the rows once that is done.
     */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        this.mDatas = datas;
        this.mCallback = callback;
        if (mLayout != null) {
            mLayout.onDatasChanged();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.mContentClickListener = listener;
    }

    void attach(IndexableLayout layout) {
        this.mLayout = layout;
    }

    List<T> getDatas() {
        return mDatas;
    }

    IndexCallback<T> getIndexCallback() {
        return mCallback;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return mContentClickListener;
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
