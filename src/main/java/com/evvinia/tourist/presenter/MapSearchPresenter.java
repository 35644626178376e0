/*
 * Backs a map search screen. It runs paged POI keyword searches around the view's location,
 * requests walk, drive or bus routes to a point, and hands navigation between two POIs to a
 * MapSearchModelImpl. Paging state lives in page and maxPage, which two methods share: doQuery
 * resets both and loads page 1, while doQueryMore advances page and loads the next one. The view
 * can read both values back through getPage and getMaxPage.
 */
package com.evvinia.tourist.presenter;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.WalkRouteResult;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.listener.IMapSearchListener;
import com.evvinia.tourist.model.IMapSearchModel;
import com.evvinia.tourist.model.MapSearchModelImpl;
import com.evvinia.tourist.view.IMapSearchView;

public class MapSearchPresenter extends BasePresenter<IMapSearchView> {
    /**
     * The last page requested, 1-based.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * Total page count from the most recent successful result. It stays 1 until a search returns.
     */
    private int maxPage =1;

    IMapSearchView iMapSearchView;
    IMapSearchModel iMapSearchModel;

    public MapSearchPresenter(IMapSearchView iMapSearchView) {
        this.iMapSearchView = iMapSearchView;
        iMapSearchModel = new MapSearchModelImpl();
    }

    public void doQuery(){
        // Empty search text ends the call before any state changes, so page and maxPage keep their
        // previous values.
        if (getView().getSearchText().equals("")){
            return;
        }
        page = 1;
        maxPage = 1;
        iMapSearchModel.doQueryPoi(getView().getSearchText(),getView().getMyLocation(), page,rows, new IMapSearchListener.QueryListener() {
            @Override
            public void onQuerySuccess(PoiResult poiResult) {
                if (isViewAttached()) {
                    // maxPage is updated only while the view is attached, in the same way as the
                    // view call itself.
                    maxPage = poiResult.getPageCount();
                    getView().queryPoiSuccess(poiResult);
                }
            }

            @Override
            public void onQueryError(String error) {
                if (isViewAttached()){
                    getView().queryPoiError(error);
                }
            }
        });
    }

    public void doQueryMore(){
        if (getView().getSearchText().equals("")){
            return;
        }
        // page is advanced before the request and is rolled back on error, so after a failure
        // the next call asks for that page again.
        page++;
        // Captures the page this request asked for, so the error callback can tell whether another
        // call has moved page since.
        final int requestedPage = page;
        iMapSearchModel.doQueryPoiMore(getView().getSearchText(),getView().getMyLocation(), page,rows, new IMapSearchListener.QueryMoreListener() {
            @Override
            public void onQueryMoreSuccess(PoiResult poiResult) {
                if (isViewAttached()){
                    maxPage = poiResult.getPageCount();
                    getView().queryMorePoiSuccess(poiResult);
                }
            }

            @Override
            public void onQueryMoreError(String error) {
                // Rolling back only when page still equals requestedPage means a newer doQueryMore
                // or a doQuery reset is not undone. For example, page goes from 2 to 3, the
                // request fails, and page returns to 2. This runs even if the view has detached.
                if (page == requestedPage) {
                    page--;
                }
                if (isViewAttached()){
                    getView().queryMorePoiError(error);
                }
            }
        });
    }

    public void doNavigation(Poi start,Poi end){
        iMapSearchModel.doNavigation(start,end);
    }

    /**
     * routeType selects the route query the model runs, and in the callback it decides which
     * result type the Object is cast to.
     */
    public void doQueryRoute(LatLng endPoi,int routeType){
        iMapSearchModel.doQueryRoute(getView().getMyLocation(), endPoi, routeType, new IMapSearchListener.QueryRouteListener() {
            @Override
            public void onQueryRouteSuccess(Object result) {
                if (isViewAttached()) {
                    // 1: walk, 2: drive, 21: bus
                    switch (routeType){
                        case 2:
                            getView().queryDriverRouteSuccess((DriveRouteResult) result);
                            break;
                        case 21:
                            getView().queryBusRouteSuccess((BusRouteResult) result);
                            break;
                        case 1:
                            getView().queryWalkRouteSuccess((WalkRouteResult) result);
                            break;

                    }
                }
            }

            @Override
            public void onQueryRouteError(String errorMsg) {
                // Errors for every route type go to the single queryRouteError method.
                if (isViewAttached()){
                    getView().queryRouteError(errorMsg);
                }
            }
        });
    }

    public int getPage() {
        return page;
    }

    public int getMaxPage() {
        return maxPage;
    }
}
