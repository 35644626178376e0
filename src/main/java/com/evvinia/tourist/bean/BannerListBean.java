package com.evvinia.tourist.bean;

/**
 * Banner answer: the banner items (a List of BannerBean at the callers) and a type the screens
 * check before showing them.
 */
public class BannerListBean<T> {

    private T items;
    private int type;

    public T getItems() {
        return items;
    }

    public int getType() {
        return type;
    }
}
