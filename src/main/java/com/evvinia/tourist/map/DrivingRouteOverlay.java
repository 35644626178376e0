/*
 * Draws a driving route from a DrivePath on an AMap map. The start point, every step's polyline
 * and the end point are joined into lines, each step with a polyline gets a marker carrying its
 * instruction, and each through point gets a marker. In colourful mode each step is drawn as its
 * own segment, with colours taken in turn, followed by a final segment to the end; otherwise one
 * line covers the whole route.
 */
package com.evvinia.tourist.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：起点、各步折线、终点，途经点各放一个标记。
 * 彩色线路时每一步单独画一段并轮流取色，好分清各步；否则整条路线一种颜色。
 */
public class DrivingRouteOverlay extends RouteOverlay {

    private static final int DRIVE_COLOR = 0xFF537EDC;
    /**
     * Colours are cycled by step index: with three colours, the fourth step (i = 3) takes the
     * first colour again. Empty steps that are skipped still use up an index.
     */
    private static final int[] STEP_COLORS = {0xFF537EDC, 0xFF6DB74D, 0xFFFBB03B};
    private static final float LINE_WIDTH = 18f;

    private final DrivePath mDrivePath;
    private final List<LatLonPoint> mThroughPointList;
    /**
     * Read when addRouteLines runs; the default is colourful.
     */
    private boolean mIsColorfulline = true;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        super(context, aMap, start, end);
        mDrivePath = drivePath;
        mThroughPointList = throughPointList;
    }

    public void setIsColorfulline(boolean isColorfulline) {
        mIsColorfulline = isColorfulline;
    }

    @Override
    protected void addRouteLines() {
        List<LatLng> all = new ArrayList<>();
        if (mStartPoint != null) {
            all.add(mStartPoint);
        }
        LatLng last = mStartPoint;
        if (mDrivePath != null && mDrivePath.getSteps() != null) {
            List<DriveStep> steps = mDrivePath.getSteps();
            for (int i = 0; i < steps.size(); i++) {
                List<LatLng> stepPoints = toLatLngs(steps.get(i).getPolyline());
                // A step with no points adds neither a marker nor a segment and leaves last
                // unchanged.
                if (stepPoints.isEmpty()) {
                    continue;
                }
                addNodeMarker(stepPoints.get(0), steps.get(i).getInstruction());
                if (mIsColorfulline) {
                    // Each step joins on to where the last one ended, so the line has no gaps.
                    List<LatLng> segment = new ArrayList<>();
                    if (last != null) {
                        segment.add(last);
                    }
                    segment.addAll(stepPoints);
                    addPolyline(segment, STEP_COLORS[i % STEP_COLORS.length], LINE_WIDTH);
                }
                all.addAll(stepPoints);
                last = stepPoints.get(stepPoints.size() - 1);
            }
        }
        if (mEndPoint != null) {
            all.add(mEndPoint);
        }
        // The tail joins the last drawn point to the end point; with no usable steps it runs
        // straight from start to end.
        if (mIsColorfulline) {
            List<LatLng> tail = new ArrayList<>();
            if (last != null) {
                tail.add(last);
            }
            if (mEndPoint != null) {
                tail.add(mEndPoint);
            }
            addPolyline(tail, DRIVE_COLOR, LINE_WIDTH);
        } else {
            addPolyline(all, DRIVE_COLOR, LINE_WIDTH);
        }
        if (mThroughPointList != null) {
            for (LatLonPoint point : mThroughPointList) {
                addMarker(toLatLng(point), "途经点");
            }
        }
    }
}
