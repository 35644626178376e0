/*
 * Draws a walking path as one polyline in WALK_COLOR that runs from the start point through each
 * step's points in order to the end point, with a node marker at the first point of each step
 * titled by that step's instruction.
 */
package com.evvinia.tourist.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 步行路线图层：从起点经过每一步的折线到终点画成一条线，每一步的起点放一个节点标记。
 */
public class WalkRouteOverlay extends RouteOverlay {

    private static final int WALK_COLOR = 0xFF6DB74D;
    private static final float LINE_WIDTH = 18f;

    private final WalkPath mWalkPath;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath walkPath, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, start, end);
        mWalkPath = walkPath;
    }

    @Override
    protected void addRouteLines() {
        // One list covers the whole walk, so the line also joins the start to the first step and
        // the last step to the end; for example, a start point, two steps of 3 points each and an
        // end point give 8 points.
        List<LatLng> points = new ArrayList<>();
        if (mStartPoint != null) {
            points.add(mStartPoint);
        }
        if (mWalkPath != null && mWalkPath.getSteps() != null) {
            for (WalkStep step : mWalkPath.getSteps()) {
                List<LatLng> stepPoints = toLatLngs(step.getPolyline());
                if (!stepPoints.isEmpty()) {
                    // Steps with no points get neither a node marker nor any line points.
                    addNodeMarker(stepPoints.get(0), step.getInstruction());
                }
                points.addAll(stepPoints);
            }
        }
        if (mEndPoint != null) {
            points.add(mEndPoint);
        }
        // A line is drawn only if at least two points were collected.
        addPolyline(points, WALK_COLOR, LINE_WIDTH);
    }
}
