// Stand-in for the AMap SDK (stubs/amap): not rebuilt; a marker icon (the drawable id only; nothing renders).
package com.amap.api.maps.model;

public class BitmapDescriptor {

    private final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
