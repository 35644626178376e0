/*
 * Connects a map search screen to AMap search results. It supplies the search text and current
 * LatLng, and receives POI pages and bus, walking or driving route results.
 */
package com.evvinia.tourist.view;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.WalkRouteResult;

public interface IMapSearchView {

    String getSearchText();

    LatLng getMyLocation();


    /**
     * The first POI page and later pages have separate success and error callbacks.
     */
    void queryPoiSuccess(PoiResult poiResult);

    void queryMorePoiSuccess(PoiResult poiResult);

    void queryPoiError(String error);

    void queryMorePoiError(String error);

    /**
     * 根据start和end查询路线出错的信息
     *
     * @param errorStr 错误信息
     */
    void queryRouteError(String errorStr);

    /**
     * 返回公交查询路线结果
     *
     * @param busRouteResult
     */
    void queryBusRouteSuccess(BusRouteResult busRouteResult);

    /**
     * 返回步行查询路线结果
     *
     * @param walkRouteResult
     */
    void queryWalkRouteSuccess(WalkRouteResult walkRouteResult);

    /**
     * 返回驾车查询路线结果
     *
     * @param driveRouteResult
     */
    void queryDriverRouteSuccess(DriveRouteResult driveRouteResult);

}
