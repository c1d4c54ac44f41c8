// Stand-in for the AMap location SDK (com.amap.api.location). It is a location service built on its
// maker's native libraries, API key and servers, and is not on Maven Central; this plain stand-in asks
// the platform's LocationManager for its last known fix, or reports that there is none.
package com.amap.api.location;

/** Receives location results, on the main thread. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
