/*
 * Declares community calls: a banner fetch, a first load and a load-more sharing keyword, extra
 * and astrict, and a search taking an int keyword and a String page.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.ITravelCommunityListener;

public interface ITravelCommunityModel {
    void banner(String astrict, ITravelCommunityListener.Banner listener);
    void getData(String keyword, String extra, String astrict, ITravelCommunityListener.GetData listener);
    void loadMore(String keyword, String extra, String astrict, ITravelCommunityListener.LoadMore listener);

    void search(int keyword, String page, ITravelCommunityListener.Search listener);
}
