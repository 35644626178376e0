/*
 * Row model for a multi-type list: an int item type plus an optional title and an optional
 * HomePageMainItemBean, each null until set.
 */
package com.evvinia.tourist.bean;

public class HomePageMainAdapterBean {
    /**
     * Type constants for the constructor and setItemType, although both accept any int.
     */
    public final static int TYPE_VIDEO = 0;
    public final static int TYPE_TITLE = 1;
    public final static int TYPE_SPACE = 2;

    private int itemType;
    private String title;
    /**
     * Null until setHomePageMainItemBean runs; a row built with only a type has no item.
     */
    private HomePageMainBean.RowsBean.HomePageMainItemBean mHomePageMainItemBean;

    /**
     * Only the type is set here; title and item stay null.
     */
    public HomePageMainAdapterBean(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public HomePageMainBean.RowsBean.HomePageMainItemBean getHomePageMainItemBean() {
        return mHomePageMainItemBean;
    }

    public void setHomePageMainItemBean(HomePageMainBean.RowsBean.HomePageMainItemBean mHomePageMainItemBean) {
        this.mHomePageMainItemBean = mHomePageMainItemBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
