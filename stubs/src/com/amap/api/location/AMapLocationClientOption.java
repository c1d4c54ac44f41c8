// Stand-in for the AMap location SDK (com.amap.api.location). It is a location service built on its
// maker's native libraries, API key and servers, and is not on Maven Central; this plain stand-in asks
// the platform's LocationManager for its last known fix, or reports that there is none.
package com.amap.api.location;

/**
 * How the client locates. Kept as set; the client here reads the platform's last known fix once per
 * start, so only the mock setting changes what it gives.
 */
public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean needAddress;
    private boolean onceLocation;
    boolean mockEnable;
    private long interval;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean value) {
        needAddress = value;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean value) {
        onceLocation = value;
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean value) {
        mockEnable = value;
        return this;
    }

    public AMapLocationClientOption setInterval(long millis) {
        interval = millis;
        return this;
    }
}
