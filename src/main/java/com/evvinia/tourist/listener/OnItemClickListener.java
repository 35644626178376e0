/*
 * Callback for a click on a list item, giving the clicked view and its position.
 */
package com.evvinia.tourist.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
