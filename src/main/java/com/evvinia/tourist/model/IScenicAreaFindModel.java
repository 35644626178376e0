/*
 * Declares scenic-area discovery calls: a banner fetch, a paged first load and a load-more with
 * identical filters, a paged tag list and a search.
 */
package com.evvinia.tourist.model;

import com.evvinia.tourist.listener.IScenicAreaFindListener;

public interface IScenicAreaFindModel {
    void banner(String astrict, IScenicAreaFindListener.Banner listener);
    void scenicArea(int pageIndex, String scenicType, String latitude, String longitude, String astrict, String keyword, double lng, double lat, IScenicAreaFindListener.ScenicArea listener);
    /**
     * Takes the same arguments as scenicArea, with position given both as latitude/longitude
     * strings and as lng/lat doubles; only the listener type differs.
     */
    void loadMore(int pageIndex, String scenicType, String latitude, String longitude, String astrict, String keyword, double lng, double lat, IScenicAreaFindListener.LoadMore listener);
    void scenicTag(int pageIndex, IScenicAreaFindListener.ScenicTag listener);
    /**
     * The keyword here is an int and the page a String.
     */
    void search(int keyword, String page, IScenicAreaFindListener.Search listener);
}
