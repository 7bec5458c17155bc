// Stand-in for AMap's location SDK (com.amap.api.location), a device and location server that is not rebuilt
// here: what receives a location result.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
