// Stand-in for the AMap search SDK (stubs/amap): not rebuilt; the answer of a ride route search (never searched by the app).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class RideRouteResult extends RouteResult {

    RideRouteResult(LatLonPoint startPos, LatLonPoint targetPos) {
        super(startPos, targetPos);
    }
}
