// Stand-in for the AMap navigation SDK (stubs/amap): not rebuilt; a location during navigation (never reported: no navigation runs).
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
