// Stand-in for the AMap navigation SDK (stubs/amap): not rebuilt; showRouteActivity only records the request (no navigation page exists).
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private AmapNaviParams lastParams;
    private INaviInfoCallback lastCallback;

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        lastParams = params;
        lastCallback = callback;
    }

    /** The parameters of the last showRouteActivity call, or null. */
    public AmapNaviParams getLastParams() {
        return lastParams;
    }

    public INaviInfoCallback getLastCallback() {
        return lastCallback;
    }
}
