// Stand-in for the AMap search SDK (stubs/amap): not rebuilt; every route is the straight line between its ends (haversine length; walk 1.2 m/s, drive 10 m/s, bus 5 m/s), answered on the main thread with code 1000.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class WalkRouteQuery {
        final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * Only the ends are kept. The mode, passed-by points, avoid polygons and avoid road are
         * ignored, though AMap's drive search plans the route with them.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
        }
    }

    public static class BusRouteQuery {
        final FromAndTo fromAndTo;

        /**
         * The mode, city and night flag are ignored, though AMap's bus search uses them. The bus
         * path made from this query has no steps, while AMap's bus paths carry steps.
         */
        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        FromAndTo ft = query.fromAndTo;
        float d = (float) LatLonPoint.distance(ft.getFrom(), ft.getTo());
        // Worked case: 1200 m gives round(1000.0) = 1000 s.
        long t = Math.round(d / 1.2);
        WalkStep step = new WalkStep("步行前往终点", line(ft), d, t);
        final WalkRouteResult result = new WalkRouteResult(ft.getFrom(), ft.getTo(),
                Collections.singletonList(new WalkPath(d, t, Collections.singletonList(step))));
        main.post(() -> {
            if (listener != null) {
                listener.onWalkRouteSearched(result, 1000);
            }
        });
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        FromAndTo ft = query.fromAndTo;
        float d = (float) LatLonPoint.distance(ft.getFrom(), ft.getTo());
        long t = Math.round(d / 10.0);
        DriveStep step = new DriveStep("驾车前往终点", line(ft), d, t);
        final DriveRouteResult result = new DriveRouteResult(ft.getFrom(), ft.getTo(),
                Collections.singletonList(new DrivePath(d, t, Collections.singletonList(step))));
        main.post(() -> {
            if (listener != null) {
                listener.onDriveRouteSearched(result, 1000);
            }
        });
    }

    public void calculateBusRouteAsyn(BusRouteQuery query) {
        FromAndTo ft = query.fromAndTo;
        float d = (float) LatLonPoint.distance(ft.getFrom(), ft.getTo());
        final BusRouteResult result = new BusRouteResult(ft.getFrom(), ft.getTo(),
                Collections.singletonList(new BusPath(d, Math.round(d / 5.0))));
        main.post(() -> {
            if (listener != null) {
                listener.onBusRouteSearched(result, 1000);
            }
        });
    }

    private static List<LatLonPoint> line(FromAndTo ft) {
        return Arrays.asList(ft.getFrom(), ft.getTo());
    }
}
