/*
 * Callback for deleting an item, giving the item's view and its position.
 */
package com.evvinia.tourist.listener;

import android.view.View;

public interface OnItemDeleteListener {
    void onItemDelete(View view, int position);
}
