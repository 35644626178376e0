// Stand-in for the AMap search SDK (stubs/amap): not rebuilt; a bus path (length and time only).
package com.amap.api.services.route;

public class BusPath extends Path {

    BusPath(float distance, long duration) {
        super(distance, duration);
    }
}
