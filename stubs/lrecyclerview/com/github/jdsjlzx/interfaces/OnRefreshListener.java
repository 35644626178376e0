// Replacement for LRecyclerView 1.5.x (stubs/lrecyclerview): only the members this app calls.
package com.github.jdsjlzx.interfaces;

/**
 * The list was pulled down (or refresh() was called) and wants fresh data.
 */
public interface OnRefreshListener {
    void onRefresh();
}
