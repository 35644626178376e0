// Replacement for LRecyclerView 1.5.x (stubs/lrecyclerview): only the members this app calls.
package com.github.jdsjlzx.interfaces;

import android.view.View;

/**
 * A tap on a row of the wrapped adapter; position is the row's position in that adapter.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
