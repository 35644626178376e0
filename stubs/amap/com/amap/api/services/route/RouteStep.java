// Stand-in for the AMap search SDK (stubs/amap): not rebuilt; the shared part of a walk or drive step: its line, length and time.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

class RouteStep {

    private final String instruction;
    private final List<LatLonPoint> polyline;
    private final float distance;
    private final float duration;

    RouteStep(String instruction, List<LatLonPoint> polyline, float distance, float duration) {
        this.instruction = instruction;
        this.polyline = polyline;
        this.distance = distance;
        this.duration = duration;
    }

    public String getInstruction() {
        return instruction;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public float getDistance() {
        return distance;
    }

    public float getDuration() {
        return duration;
    }
}
