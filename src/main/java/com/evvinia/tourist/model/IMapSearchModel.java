/*
 * Declares map queries. POI search runs around a LatLng within a radius, with first and further
 * pages going to different listeners. Route search runs between two points by type, and navigation
 * between two Poi values has no callback.
 */
package com.evvinia.tourist.model;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.evvinia.tourist.listener.IMapSearchListener;

public interface IMapSearchModel {

    void doQueryPoi(String keywords, LatLng latLonPoint, int radius, int page, IMapSearchListener.QueryListener onQueryListener);

    void doQueryRoute(LatLng start, LatLng end, int type, IMapSearchListener.QueryRouteListener onQueryRouteListener);

    void doQueryPoiMore(String keywords, LatLng latLonPoint, int radius, int page, IMapSearchListener.QueryMoreListener queryMoreListener);

    void doNavigation(Poi startPoi, Poi endPoi);
}
