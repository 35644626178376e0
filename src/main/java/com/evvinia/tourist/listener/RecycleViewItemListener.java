/*
 * Item callbacks that receive only a position; the long-click method returns a boolean result.
 */
package com.evvinia.tourist.listener;

public interface RecycleViewItemListener {
    boolean onItemLongClick(int pos);
    void onItemClick(int pos);
}
