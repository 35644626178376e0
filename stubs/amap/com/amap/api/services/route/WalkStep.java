// Stand-in for the AMap search SDK (stubs/amap): not rebuilt; one step of a walk path.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkStep extends RouteStep {

    WalkStep(String instruction, List<LatLonPoint> polyline, float distance, float duration) {
        super(instruction, polyline, distance, duration);
    }
}
