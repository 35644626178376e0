// Stand-in for the AMap search SDK (stubs/amap): not rebuilt; one step of a drive path.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DriveStep extends RouteStep {

    DriveStep(String instruction, List<LatLonPoint> polyline, float distance, float duration) {
        super(instruction, polyline, distance, duration);
    }
}
