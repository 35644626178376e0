package com.evvinia.tourist.bean;

import com.evvinia.tourist.listener.MenuItemOnClickListener;

/**
 * One row of the bottom pop-up menu: its text, its style and its click listener.
 */
public class BottomMenuBean {

    public enum MenuItemStyle {
        /**
         * The only style, so style is COMMON or null.
         */
        COMMON
    }

    private String text;
    private MenuItemStyle style;
    private MenuItemOnClickListener menuItemOnClickListener;

    public String getText() {
        return text;
    }

    public MenuItemStyle getStyle() {
        return style;
    }

    public MenuItemOnClickListener getMenuItemOnClickListener() {
        return menuItemOnClickListener;
    }
}
