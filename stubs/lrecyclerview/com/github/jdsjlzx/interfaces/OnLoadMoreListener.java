// Replacement for LRecyclerView 1.5.x (stubs/lrecyclerview): only the members this app calls.
package com.github.jdsjlzx.interfaces;

/**
 * The list was scrolled to its end and wants the next page.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
