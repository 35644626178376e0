/*
 * Shared base for route overlays on an AMap map. Subclasses draw their lines and step markers in
 * addRouteLines through addPolyline and addNodeMarker. This class records each marker and polyline
 * it adds in two lists, and those lists drive removeFromMap, which removes exactly what was
 * recorded, and zoomToSpan, which fits the camera to the recorded line points. Set node-icon
 * visibility before addToMap, because it is read only while markers are being added.
 */
package com.evvinia.tourist.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层的公共部分：起点和终点标记、路线的折线和各步的节点标记，
 * removeFromMap 只移除本图层加上的东西，zoomToSpan 把镜头移到能看到整条路线的位置。
 */
public abstract class RouteOverlay {

    /**
     * Padding passed to newLatLngBounds so that the route's outermost points stay clear of the
     * screen edge.
     */
    private static final int BOUNDS_PADDING = 50;

    protected final Context mContext;
    protected final AMap mAMap;
    protected final LatLng mStartPoint;
    protected final LatLng mEndPoint;
    /**
     * Read by addNodeMarker at drawing time, so changing it does not affect markers already on the
     * map.
     */
    protected boolean mNodeIconVisible = true;

    /**
     * Holds every marker and polyline added through this class, so removeFromMap and zoomToSpan
     * act only on this overlay's own objects.
     */
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();

    /**
     * Package-private, so only classes in this package can extend the overlay. A null start or end
     * becomes a null point, which addMarker skips and which makes zoomToSpan return without
     * moving.
     */
    RouteOverlay(Context context, AMap aMap, LatLonPoint start, LatLonPoint end) {
        mContext = context;
        mAMap = aMap;
        mStartPoint = toLatLng(start);
        mEndPoint = toLatLng(end);
    }

    /** Draws the route's lines and markers; called again it draws a second copy, so remove first. */
    public void addToMap() {
        addRouteLines();
        // The end markers do not depend on node visibility and are skipped only when their point
        // is null.
        addMarker(mStartPoint, "起点");
        addMarker(mEndPoint, "终点");
    }

    /**
     * Removes the map objects and then clears both lists, so a second call does nothing and a
     * later addToMap starts from empty lists.
     */
    public void removeFromMap() {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        for (Polyline polyline : mPolylines) {
            polyline.remove();
        }
        mMarkers.clear();
        mPolylines.clear();
    }

    /** Moves the camera to the box around both ends and every point of the drawn lines. */
    public void zoomToSpan() {
        // Without both ends the bounds builder would receive a null point, so the camera is left
        // where it is.
        if (mStartPoint == null || mEndPoint == null) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder().include(mStartPoint).include(mEndPoint);
        // Only lines already drawn count; before addToMap the box covers just the two ends.
        for (Polyline polyline : mPolylines) {
            for (LatLng point : polyline.getPoints()) {
                builder.include(point);
            }
        }
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), BOUNDS_PADDING));
    }

    /**
     * Affects only markers added after this call, which means on the next addToMap.
     */
    public void setNodeIconVisibility(boolean visible) {
        mNodeIconVisible = visible;
    }

    /** Adds this route's lines and node markers through addPolyline and addNodeMarker. */
    protected abstract void addRouteLines();

    protected void addPolyline(List<LatLng> points, int color, float width) {
        // A line needs at least two points; a shorter list is dropped and nothing is added to
        // mPolylines.
        if (points.size() < 2) {
            return;
        }
        mPolylines.add(mAMap.addPolyline(new PolylineOptions().addAll(points).color(color).width(width)));
    }

    /** A marker at the start of a step, titled with its instruction; only while node icons are visible. */
    protected void addNodeMarker(LatLng position, String title) {
        if (mNodeIconVisible) {
            addMarker(position, title);
        }
    }

    protected void addMarker(LatLng position, String title) {
        // A null position adds no marker, and a null title becomes an empty string.
        if (position != null) {
            mMarkers.add(mAMap.addMarker(new MarkerOptions().position(position).title(title == null ? "" : title)));
        }
    }

    protected static LatLng toLatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Never returns null: a null list gives an empty list, and each null entry becomes a null
     * LatLng.
     */
    protected static List<LatLng> toLatLngs(List<LatLonPoint> points) {
        List<LatLng> list = new ArrayList<>();
        if (points != null) {
            for (LatLonPoint point : points) {
                list.add(toLatLng(point));
            }
        }
        return list;
    }
}
