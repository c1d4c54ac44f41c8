// Stand-in for the AMap location SDK (com.amap.api.location). It is a location service built on its
// maker's native libraries, API key and servers, and is not on Maven Central; this plain stand-in asks
// the platform's LocationManager for its last known fix, or reports that there is none.
package com.amap.api.location;

import android.location.Location;

/** A location result: a fix when the error code is 0, else the reason there is none. */
public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;

    AMapLocation(Location fix) {
        super(fix);
        errorCode = 0;
        errorInfo = "success";
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
