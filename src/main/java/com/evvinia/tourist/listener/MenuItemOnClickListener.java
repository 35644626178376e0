package com.evvinia.tourist.listener;

import android.view.View;

/**
 * Click listener of one bottom-menu item.
 */
public interface MenuItemOnClickListener extends View.OnClickListener {
}
