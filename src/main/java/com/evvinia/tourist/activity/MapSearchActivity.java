/*
 * A map search screen that shows the user's position on an AMap map and searches nearby places
 * through MapSearchPresenter. On the first location fix it copies the "key_map_search" intent
 * extra into the search box. The box's TextWatcher then starts a query, and the presenter reports
 * back through queryPoiSuccess or the error callbacks, which fill the bottom-sheet list and place
 * markers. When the list scrolls to its end, more pages load until the presenter's page reaches
 * its maximum. Picking a list item opens a detail panel with route and navigation buttons, and the
 * info-window buttons ask for walk, bus or drive routes. Walk and drive results are drawn as
 * overlays after the saved markers are redrawn. onCreate has to build the map view and call its
 * onCreate before initView, which gets aMap, and initMapData, which needs aMap and the adapter.
 */
package com.evvinia.tourist.activity;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.MapInfoAdapter;
import com.evvinia.tourist.adapter.MapSearchAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.map.DrivingRouteOverlay;
import com.evvinia.tourist.map.WalkRouteOverlay;
import com.evvinia.tourist.presenter.MapSearchPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.view.IMapSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the listener for map, marker, list-button and info-window
 * events, so almost every path runs through this one object.
 */
public class MapSearchActivity extends BaseActivity<IMapSearchView, MapSearchPresenter>
        implements IMapSearchView, AMap.OnMyLocationChangeListener, AMap.OnMapTouchListener,
        MapSearchAdapter.OnMapButtonListener, AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener, AMap.OnMapClickListener
        , MapInfoAdapter.OnMapWalkListener, MapInfoAdapter.OnMapBusListener, MapInfoAdapter.OnMapDriverListener {
    /**
     * The map view is made in code and added to flMap rather than declared in the layout, so each
     * lifecycle callback below forwards to it by hand.
     */
    private TextureMapView mAmapView;
    private AMap aMap;
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;//定位样式对象
    private LinearLayout.LayoutParams mParams;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl_map)
    FrameLayout flMap;
    @BindView(R.id.rv_map_search_content)
    RecyclerView rvMapSearchContent;
    @BindView(R.id.pop_view)
    View popView;
    @BindView(R.id.ll_pop)
    LinearLayout llPop;
    /**
     * Controls llPop as a bottom sheet. Only the popView toggle and queryPoiSuccess change its
     * state.
     */
    BottomSheetBehavior mBehavior;
    //缩放级别
    private float zoom = 14;
    @BindView(R.id.loading)
    LoadingLayout loading;
    View  view;
    private MapInfoAdapter mapInfoAdapter;
    private MapSearchAdapter mapSearchAdapter;
    /**
     * Set in createPresenter and used for every query, paging check and route request.
     */
    MapSearchPresenter mapSearchPresenter;
    private LatLng currentLatlng;
    /**
     * While true, every location update recenters the camera. The first map touch sets it false,
     * and nothing in this class sets it back.
     */
    private boolean followMove = true ;
    /**
     * Makes the intent's search text be copied into the box on one followed location fix only.
     */
    private boolean isSearch = true;
    @BindView(R.id.bt_dialog_togo)
    StateButton btDialogTogo;
    @BindView(R.id.bt_dialog_location)
    StateButton btDialogLocation;
    @BindView(R.id.ll_dialog)
    LinearLayout llDialog;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_dialog_location)
    TextView tvDialogLocation;
    @BindView(R.id.tv_dialog_distance)
    TextView tvDialogDistance;
    /**
     * The last clicked marker, so that a tap on the map can hide its info window.
     */
    private Marker curShowWindowMarker;
    /**
     * Markers from the current search and its later pages. Route drawing clears the map and
     * redraws them from here.
     */
    private List<Marker> currentMarker  = new ArrayList<>();
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.ll_root)
    CoordinatorLayout llRoot;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_serach);
        // Binding must come before flMap, llPop and the other bound views are used below.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusTextColor(true,this);
        mAmapView = new TextureMapView(this);
        mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        flMap.addView(mAmapView,mParams);
        // The map view's onCreate must run before initView calls getMap, and it gets the saved
        // state so the map can restore itself.
        mAmapView.onCreate(savedInstanceState);
        initView();
        initMapData();
    }
    private void initMapData() {
        // This adapter also renders the marker info windows, and its walk, bus and drive buttons
        // call back into this activity.
        mapInfoAdapter = new MapInfoAdapter(this);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMapTouchListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        mapSearchAdapter.setOnMapButtonListener(this);
        mapInfoAdapter.setOnMapBusListener(this);
        mapInfoAdapter.setOnMapDriverListener(this);
        mapInfoAdapter.setOnMapWalkListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setInfoWindowAdapter(mapInfoAdapter);
    }
    private void initView() {
        mBehavior = BottomSheetBehavior.from(llPop);
        rvMapSearchContent.setLayoutManager(new LinearLayoutManager(this));
        mapSearchAdapter = new MapSearchAdapter(this,null);
        rvMapSearchContent.setAdapter(mapSearchAdapter);
        // The guard means getMap and setUpMap run only while aMap is still unset.
        if (aMap == null) {
            aMap = mAmapView.getMap();
            mUiSettings = aMap.getUiSettings();
            setUpMap();
        }
        // The empty state stays until the first results arrive, when queryPoiSuccess calls
        // showContent.
        loading.showEmpty();
        loading.setEmptyText( getResources().getString(R.string.loading_empty_lead));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a new query once a location is known, including the change
                // made by clearing the box.
                if (aMap.getMyLocation() == null) {
                    // Text typed before the map has a location fix starts no query.
                    return;
                }
                mapSearchPresenter.doQuery();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any state other than collapsed, such as expanded or settling, collapses the
                // sheet, so repeated taps alternate between the two.
                if (mBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED){
                    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }else{
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        mapSearchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After a 500 ms delay it compares pages. For example, page 1 of maxPage 3 fetches
                // more, while page 3 of 3 marks the list as fully loaded so no further requests
                // fire.
                rvMapSearchContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mapSearchPresenter.getPage() < mapSearchPresenter.getMaxPage()) {
                            mapSearchPresenter.doQueryMore();
                        } else {
                            mapSearchAdapter.loadMoreEnd();
                        }
                    }

                }, 500);
            }
        },rvMapSearchContent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks match the other lifecycle callbacks. Each one forwards the event to the
        // map view, which has no lifecycle of its own.
        if (null != mAmapView) {
            mAmapView.onResume();
        }
    }

    @Override
    protected MapSearchPresenter createPresenter() {
        // The reference is kept with its concrete type so this class can call presenter methods
        // such as doQuery and getPage directly.
        mapSearchPresenter = new MapSearchPresenter(this);
        return mapSearchPresenter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mAmapView) {
            mAmapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (null != mAmapView) {
            mAmapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mAmapView) {
            mAmapView.onDestroy();
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        currentLatlng = new LatLng(location.getLatitude(),location.getLongitude());
        // While following, each fix, about every 5000 ms as set in setUpMap, recenters the camera.
        if (followMove){
            moveCameraCurrent();
            if (isSearch){
                String stringExtra = getIntent().getStringExtra( "key_map_search" );
                // Setting the text fires onTextChanged, and because a location now exists, that
                // starts the first search.
                etSearch.setText( stringExtra );
                isSearch = false;
            }
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // Any touch on the map stops the camera from following later location updates.
        if (followMove){
            followMove = false;
        }
    }

    private void setUpMap() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        // Location updates are requested every 5000 ms.
        myLocationStyle.interval(5000);

        // Zero alpha makes the accuracy circle's border and fill fully transparent, so only the
        // location icon shows.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0,0,0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        // The built-in my-location button is hidden while the zoom controls stay visible.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 一直定位
        aMap.setMyLocationEnabled(true);
        mUiSettings.setZoomControlsEnabled(true);

    }

    @Override
    public void onMapButtonListener(final PoiItem poiItem) {
        // Replaces the results sheet with the detail panel for the chosen place. queryPoiSuccess
        // switches back on the next search.
        llDialog.setVisibility(View.VISIBLE);
        llPop.setVisibility( View.GONE);
        tvDialogTitle.setText( poiItem.getTitle() );
        tvDialogLocation.setText( poiItem.getSnippet() );
        tvDialogDistance.setText( MapSearchAdapter.Conversion(poiItem.getDistance()) );
        // The listeners are replaced on each call, so the buttons always act on the item picked
        // last.
        btDialogTogo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LatLng latLng = new LatLng( poiItem.getLatLonPoint().getLatitude(),poiItem.getLatLonPoint().getLongitude());
                // Mode 1 is the same mode the info window's walk button sends.
                mapSearchPresenter.doQueryRoute( latLng,1 );
            }
        } );
        btDialogLocation.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation starts at the map's current fix and ends at the chosen place. Both
                // points have empty names and ids.
                com.amap.api.maps.model.Poi start = new com.amap.api.maps.model.Poi("",getMyLocation(),"") ;
                com.amap.api.maps.model.Poi end = new com.amap.api.maps.model.Poi("",new LatLng(poiItem.getLatLonPoint().getLatitude(),poiItem.getLatLonPoint().getLongitude()),"") ;
                mapSearchPresenter.doNavigation( start,end );
            }
        } );
    }
    private void drawBusRoute(BusRouteResult busRouteResult) {

    }
    private void drawWalkRoute(WalkRouteResult walkRouteResult) {
        // Clearing removes the POI markers with everything else, so they are redrawn from
        // currentMarker before the route is added.
        aMap.clear(true);
        addPoiMarker( currentMarker );
        // Only the first path in the result is drawn.
        final WalkPath walkPath = walkRouteResult.getPaths().get(0);
        if (walkPath == null) {
            return;
        }
        WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(this, aMap, walkPath,
                walkRouteResult.getStartPos(),
                walkRouteResult.getTargetPos());
        // Removing before adding keeps one copy of this overlay, and zoomToSpan then fits the
        // camera to the whole route.
        walkRouteOverlay.removeFromMap();
        walkRouteOverlay.addToMap();
        walkRouteOverlay.zoomToSpan();

    }
    private void drawDriverRoute(DriveRouteResult driveRouteResult) {
        aMap.clear();
        // The redrawn markers are new objects that are not stored, so currentMarker keeps its
        // original references.
        addPoiMarker( currentMarker );
        final DrivePath drivePath = driveRouteResult.getPaths()
                .get(0);
        if(drivePath == null) {
            return;
        }
        DrivingRouteOverlay routeOverlay = new DrivingRouteOverlay(
                this, aMap, drivePath,
                driveRouteResult.getStartPos(),
                driveRouteResult.getTargetPos(), null);
        routeOverlay.setNodeIconVisibility(false);
        routeOverlay.setIsColorfulline(true);
        routeOverlay.removeFromMap();
        routeOverlay.addToMap();
        routeOverlay.zoomToSpan();
    }
    private void moveCameraCurrent(){
        // This needs a location fix. The camera animates to the position while the zoom jumps
        // straight to 14.
        LatLng latLng = new LatLng(aMap.getMyLocation().getLatitude(),aMap.getMyLocation().getLongitude());
        aMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }
    @Override
    public boolean onMarkerClick(Marker marker) {
        curShowWindowMarker = marker;
        // Markers with an empty title open no info window. Returning true marks the click as
        // handled by this method.
        if (!marker.getTitle().equals( "" )){
            marker.showInfoWindow();
        }

        return true;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap anywhere on the map closes the last opened info window.
        if (curShowWindowMarker != null) {
            curShowWindowMarker.hideInfoWindow();
        }
    }

    @Override
    public void onMapWalkListener(Marker marker) {
        // The route mode codes are 1 for walking, 21 for bus and 2 for driving. The presenter uses
        // them to choose the route query.
        mapSearchPresenter.doQueryRoute( marker.getPosition(),1 );
    }
    @Override
    public void onMapBusListener(Marker marker) {
        mapSearchPresenter.doQueryRoute( marker.getPosition(),21 );
    }
    @Override
    public void onMapDriverListener(Marker marker) {
        mapSearchPresenter.doQueryRoute( marker.getPosition(),2 );
    }

    @OnClick({R.id.fl_map, R.id.iv_back, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Emptying the box also fires onTextChanged, so a query runs with empty text.
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void queryPoiSuccess(PoiResult poiResult) {
        // A new search resets the map, shows the results sheet and expands it if collapsed. It
        // clears currentMarker before adding markers, so the list holds only this search and its
        // later pages.
        aMap.clear(true);
        llPop.setVisibility( View.VISIBLE);
        llDialog.setVisibility( View.GONE);
        if(mBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED){
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // Finishing the load-more state first lets the list ask for the next page again.
        mapSearchAdapter.loadMoreComplete();
        moveCameraCurrent();
        currentMarker.clear();
        addPoiMarker( poiResult );
        loading.showContent();
        // setNewData replaces the list, while queryMorePoiSuccess appends with addData.
        mapSearchAdapter.setNewData(poiResult.getPois());
    }

    @Override
    public void queryPoiError(String errorMessage) {
        // A failed first query marks the load-more as failed and shows the message for 1000 ms.
        mapSearchAdapter.loadMoreFail();
        CustomToast.makeText( this,errorMessage,1000 ).show();
    }

    @Override
    public void queryMorePoiSuccess(PoiResult poiResult) {
        mapSearchAdapter.loadMoreComplete();
        addPoiMarker( poiResult );
        mapSearchAdapter.addData(poiResult.getPois());
    }

    @Override
    public void queryMorePoiError(String errorMessage) {
        mapSearchAdapter.loadMoreFail();
        CustomToast.makeText( this,errorMessage,1000 ).show();
    }

    @Override
    public void queryDriverRouteSuccess(DriveRouteResult driveRouteResult) {
        drawDriverRoute( driveRouteResult );
    }

    @Override
    public void queryBusRouteSuccess(BusRouteResult busRouteResult) {
        drawBusRoute( busRouteResult );
    }

    @Override
    public void queryWalkRouteSuccess(WalkRouteResult walkRouteResult) {
        drawWalkRoute( walkRouteResult );
    }

    @Override
    public void queryRouteError(String errorMessage) {
        CustomToast.makeText( this,errorMessage,1000 ).show();
    }

    @Override
    public String getSearchText() {
        // Both branches return the box's text, so empty input gives an empty string.
        return !etSearch.getText().toString().equals("") ? etSearch.getText().toString(): "";
    }

    @Override
    public LatLng getMyLocation() {
        // This is read from the map's own fix, so it needs the map to have a location.
        return new LatLng(aMap.getMyLocation().getLatitude(),aMap.getMyLocation().getLongitude());
    }
    /**
     * Used for search results. It adds a marker per place and records each one in currentMarker.
     */
    private void addPoiMarker(PoiResult poiResult){
        for (PoiItem item:poiResult.getPois()) {
            LatLng latlon = new LatLng( item.getLatLonPoint().getLatitude(),item.getLatLonPoint().getLongitude());
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .title(item.getTitle())
                    .position(latlon)
                    .icon( BitmapDescriptorFactory.fromResource(R.drawable.icon_marker)));
            currentMarker.add( marker );
        }
    }
    /**
     * Used after a clear, it copies the title and position of saved markers onto new ones without
     * recording them.
     */
    private void addPoiMarker(List<Marker> markerList){
        for (Marker markers:markerList) {
            LatLng latlon = new LatLng( markers.getPosition().latitude,markers.getPosition().longitude);
            aMap.addMarker(new MarkerOptions()
                    .title(markers.getTitle())
                    .position(latlon)
                    .icon( BitmapDescriptorFactory.fromResource(R.drawable.icon_marker)));
        }
    }


}
