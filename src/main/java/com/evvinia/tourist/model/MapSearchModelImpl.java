/*
 * Wraps the AMap keyword search, route search and driving navigation page behind the model
 * interface, and reports results to listeners the caller passes in. Each call first stores its
 * listener, and for searches its page number, in fields. It then starts an asynchronous search
 * whose callback on this same object reads those fields back. A page of 1 or less goes to the
 * first-page listener, and any higher page goes to the "more" listener. Because the fields are
 * shared, the most recent call decides where every later callback is delivered.
 */
package com.evvinia.tourist.model;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.bean.UserLocationData;
import com.evvinia.tourist.listener.IMapSearchListener;
import com.evvinia.tourist.untils.ACacheUtils;

public class MapSearchModelImpl implements IMapSearchModel, PoiSearch.OnPoiSearchListener, RouteSearch.OnRouteSearchListener, INaviInfoCallback {
    /**
     * Starts at -1, which the page checks in onPoiSearched (page <= 1) treat the same as a first
     * page.
     */
    private int page = -1;
    PoiSearch poiSearch;
    PoiSearch.Query query;
    /**
     * Gets results when the stored page is 1 or less; doQueryPoi sets it.
     */
    IMapSearchListener.QueryListener queryListener;
    /**
     * Gets results when the stored page is 2 or more; doQueryPoiMore sets it.
     */
    IMapSearchListener.QueryMoreListener queryMoreListener;
    /**
     * The only target for the walk, drive and bus callbacks, so it is replaced by each
     * doQueryRoute call.
     */
    IMapSearchListener.QueryRouteListener queryRouteListener;
    RouteSearch routeSearch;

    /**
     * searchRoute compares against the literals 1, 2 and 3, which match these three constants.
     */
    public static final int TYPE_WALK = 1;
    public static final int TYPE_DRIVER = 2;
    private static final int TYPE_BUS = 3;

    /**
     * Registers this object once as the route callback target, so every route result arrives in
     * the on...RouteSearched methods below.
     */
    public MapSearchModelImpl() {
        routeSearch = new RouteSearch(MyApplication.instance);
        routeSearch.setRouteSearchListener(this);
    }

    @Override
    public void doQueryPoi(String keyWord, LatLng latLng, int page2, int pageSize, IMapSearchListener.QueryListener queryListener2) {
        this.queryListener = queryListener2;
        this.page = page2;
        doSearchQuery(keyWord, page2, pageSize, latLng, 3000);
    }

    @Override
    public void doQueryPoiMore(String keyWord, LatLng latLng, int page2, int pageSize, IMapSearchListener.QueryMoreListener queryMoreListener2) {
        this.queryMoreListener = queryMoreListener2;
        this.page = page2;
        doSearchQuery(keyWord, page2, pageSize, latLng, 3000);
    }

    @Override
    public void doNavigation(Poi origin, Poi dest) {
        AmapNaviPage.getInstance().showRouteActivity(MyApplication.instance, new AmapNaviParams(origin, null, dest, AmapNaviType.DRIVER), this);
    }

    @Override
    public void doQueryRoute(LatLng from, LatLng to, int type, IMapSearchListener.QueryRouteListener queryRouteListener2) {
        this.queryRouteListener = queryRouteListener2;
        searchRoute(from, to, type);
    }

    @Override // com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener
    public void onPoiSearched(PoiResult poiResult, int errID) {
        // 1000 is the only code treated as success. Any other code is reported as an error to the
        // listener matching the current page.
        if (errID != 1000) {
            // Covers the initial -1 as well as page 1.
            if (this.page <= 1) {
                this.queryListener.onQueryError("没有搜索到相关数据！");
            } else {
                this.queryMoreListener.onQueryMoreError("没有搜索到相关数据！");
            }
            return;
        }
        // Null results are reported, like the codes above, to the listener matching the current
        // page.
        if (poiResult == null || poiResult.getQuery() == null) {
            if (this.page <= 1) {
                this.queryListener.onQueryError("没有搜索到相关数据！");
            } else {
                this.queryMoreListener.onQueryMoreError("没有搜索到相关数据！");
            }
        } else if (poiResult.getQuery().equals(this.query)) {
            // A query that matches but returns a null or empty POI list is reported as the same
            // "no data" error.
            if (poiResult.getPois() != null && poiResult.getPois().size() != 0) {
                int i = this.page;
                if (i <= 1) {
                    this.queryListener.onQuerySuccess(poiResult);
                } else {
                    this.queryMoreListener.onQueryMoreSuccess(poiResult);
                }
            } else if (this.page <= 1) {
                this.queryListener.onQueryError("没有搜索到相关数据！");
            } else {
                this.queryMoreListener.onQueryMoreError("没有搜索到相关数据！");
            }
        }
    }

    @Override // com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * Type 1 searches walking, 2 driving and 3 bus routes; any other value starts no search, so no
     * route callback fires.
     */
    public void searchRoute(LatLng from, LatLng to, int type) {
        LatLonPoint startPoint = new LatLonPoint(from.latitude, from.longitude);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, new LatLonPoint(to.latitude, to.longitude));
        if (type != 1) {
            if (type == 2) {
                // Driving query with mode 0 and null or empty values for the remaining arguments.
                routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, ""));
            } else if (type == 3) {
                // Reads the location cached under "user_location" to get the city code that bus
                // routing needs.
                UserLocationData data = (UserLocationData) ACacheUtils.get(MyApplication.instance).getAsObject("user_location");
                // Bus query with mode 3 and last argument 0; when nothing is cached, the city code
                // sent is "0".
                routeSearch.calculateBusRouteAsyn(new RouteSearch.BusRouteQuery(fromAndTo, 3, data == null ? "0" : data.getCityCode(), 0));
            }
        } else {
            routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(fromAndTo));
        }
    }

    @Override // com.amap.api.services.route.RouteSearch.OnRouteSearchListener
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
        if (errorCode == 1000) {
            // Null paths are reported as a route error. An empty path list fires no callback at all.
            if (busRouteResult == null || busRouteResult.getPaths() == null) {
                this.queryRouteListener.onQueryRouteError("没有搜索到相关数据！");
            } else if (busRouteResult.getPaths().size() > 0) {
                this.queryRouteListener.onQueryRouteSuccess(busRouteResult);
            }
        }
    }

    @Override // com.amap.api.services.route.RouteSearch.OnRouteSearchListener
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
        if (errorCode == 1000) {
            if (driveRouteResult == null || driveRouteResult.getPaths() == null) {
                this.queryRouteListener.onQueryRouteError("没有搜索到相关数据！");
            } else if (driveRouteResult.getPaths().size() > 0) {
                this.queryRouteListener.onQueryRouteSuccess(driveRouteResult);
            }
        }
    }

    @Override // com.amap.api.services.route.RouteSearch.OnRouteSearchListener
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        if (errorCode == 1000) {
            if (walkRouteResult == null || walkRouteResult.getPaths() == null) {
                this.queryRouteListener.onQueryRouteError("没有搜索到相关数据！");
            } else if (walkRouteResult.getPaths().size() > 0) {
                this.queryRouteListener.onQueryRouteSuccess(walkRouteResult);
            }
        }
    }

    @Override // com.amap.api.services.route.RouteSearch.OnRouteSearchListener
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    /**
     * Replaces both the stored query and the PoiSearch on every call. onPoiSearched passes on a
     * success result only when its query equals this stored query, so results are matched against
     * the latest call.
     */
    protected void doSearchQuery(String keyWord, int page2, int pageSize, LatLng latLng, int radius) {
        this.query = new PoiSearch.Query(keyWord, "", "");
        // The page size and page number travel inside the query; the empty type and city strings
        // leave the search bounded only by the circle set below.
        this.query.setPageSize(pageSize);
        this.query.setPageNum(page2);
        this.poiSearch = new PoiSearch(MyApplication.instance, this.query);
        // Limits the search to a circle of the given radius around latLng.
        this.poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latLng.latitude, latLng.longitude), radius));
        // The listener is attached before searchPOIAsyn so the asynchronous result reaches
        // onPoiSearched.
        this.poiSearch.setOnPoiSearchListener(this);
        this.poiSearch.searchPOIAsyn();
    }

    @Override // com.amap.api.navi.INaviInfoCallback
    public View getCustomNaviView() {
        return null;
    }

    @Override // com.amap.api.navi.INaviInfoCallback
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override // com.amap.api.navi.INaviInfoCallback
    public void onInitNaviFailure() {
    }

    @Override // com.amap.api.navi.INaviInfoCallback
    public void onGetNavigationText(String s) {
    }

    @Override // com.amap.api.navi.INaviInfoCallback
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
    }

    @Override // com.amap.api.navi.INaviInfoCallback
    public void onArriveDestination(boolean b) {
    }

    @Override // com.amap.api.navi.INaviInfoCallback
    public void onStartNavi(int i) {
    }

    @Override // com.amap.api.navi.INaviInfoCallback
    public void onCalculateRouteSuccess(int[] ints) {
    }

    @Override // com.amap.api.navi.INaviInfoCallback
    public void onCalculateRouteFailure(int i) {
    }

    @Override // com.amap.api.navi.INaviInfoCallback
    public void onStopSpeaking() {
    }

    @Override // com.amap.api.navi.INaviInfoCallback
    public void onReCalculateRoute(int i) {
    }

    @Override // com.amap.api.navi.INaviInfoCallback
    public void onExitPage(int i) {
    }

    @Override // com.amap.api.navi.INaviInfoCallback
    public void onStrategyChanged(int i) {
    }

    @Override // com.amap.api.navi.INaviInfoCallback
    public void onArrivedWayPoint(int i) {
    }

    @Override // com.amap.api.navi.INaviInfoCallback
    public void onMapTypeChanged(int i) {
    }
}
