// Replacement for LRecyclerView 1.5.x (stubs/lrecyclerview): only the members this app calls; wraps an adapter with header rows.
package com.github.jdsjlzx.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows in order: the refresh header (always position 0), the added header views, the wrapped
 * adapter's rows, and the load-more footer while the LRecyclerView has load-more enabled.
 * Changes announced on the wrapped adapter are passed on with the header offset.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;

    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private LRecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.mInnerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderOffset(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeaderOffset(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderOffset(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderOffset(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition + getHeaderOffset(), toPosition + getHeaderOffset());
                } else {
                    notifyDataSetChanged();
                }
            }
        });
    }

    void setLRecyclerView(LRecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    /**
     * Rows ahead of the wrapped adapter's first row: the refresh header and the header views.
     */
    private int getHeaderOffset() {
        return 1 + mHeaderViews.size();
    }

    private boolean hasFooter() {
        return mRecyclerView != null && mRecyclerView.isLoadMoreEnabled();
    }

    @Override
    public int getItemCount() {
        return getHeaderOffset() + mInnerAdapter.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_REFRESH_HEADER;
        }
        if (position < getHeaderOffset()) {
            return TYPE_HEADER_BASE + position - 1;
        }
        int innerPosition = position - getHeaderOffset();
        if (innerPosition < mInnerAdapter.getItemCount()) {
            return mInnerAdapter.getItemViewType(innerPosition);
        }
        return TYPE_FOOTER;
    }

    private boolean isInnerType(int viewType) {
        return viewType != TYPE_REFRESH_HEADER && viewType != TYPE_FOOTER
                && !(viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + mHeaderViews.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            View header = mRecyclerView != null ? mRecyclerView.getRefreshHeaderView() : new View(parent.getContext());
            return new FixedViewHolder(header);
        }
        if (viewType == TYPE_FOOTER) {
            return new FixedViewHolder(mRecyclerView.getFooterView());
        }
        if (!isInnerType(viewType)) {
            return new FixedViewHolder(mHeaderViews.get(viewType - TYPE_HEADER_BASE));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        bind(holder, position, payloads);
    }

    @SuppressWarnings("unchecked")
    private void bind(final RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        int innerPosition = position - getHeaderOffset();
        if (innerPosition < 0 || innerPosition >= mInnerAdapter.getItemCount()) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, innerPosition, payloads);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int clicked = holder.getAdapterPosition() - getHeaderOffset();
                    if (mOnItemClickListener != null && clicked >= 0 && clicked < mInnerAdapter.getItemCount()) {
                        mOnItemClickListener.onItemClick(v, clicked);
                    }
                }
            });
        }
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
