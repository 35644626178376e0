/*
 * Holds callbacks for map searches: a first POI query, a follow-up query for more results, and a
 * route query.
 */
package com.evvinia.tourist.listener;

import com.amap.api.services.poisearch.PoiResult;

/**
 * @classname: IMapSearchListener
 * @describe: 地图搜索接口
 */
public class IMapSearchListener {
    public interface QueryListener {
        void onQuerySuccess(PoiResult poiResult);

        void onQueryError(String error);
    }

    public interface QueryMoreListener {
        void onQueryMoreSuccess(PoiResult poiResult);

        void onQueryMoreError(String error);
    }

    public interface QueryRouteListener {
        /**
         * The route result is typed as Object, so an implementer has to cast it before using any
         * route-specific members.
         */
        void onQueryRouteSuccess(Object walkRouteResult);

        void onQueryRouteError(String error);
    }

}
