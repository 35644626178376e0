// Stand-in for the AMap navigation SDK (stubs/amap): not rebuilt; the kind of navigation.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER, WALK, RIDE
}
