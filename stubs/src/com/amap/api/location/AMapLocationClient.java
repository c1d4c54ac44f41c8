// Stand-in for the AMap location SDK (com.amap.api.location). It is a location service built on its
// maker's native libraries, API key and servers, and is not on Maven Central; this plain stand-in asks
// the platform's LocationManager for its last known fix, or reports that there is none.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/** Locates the device once per startLocation and gives the result to the listener on the main thread. */
public class AMapLocationClient {
    /** No permission to read the location. */
    private static final int ERROR_NO_PERMISSION = 12;
    /** No provider has a fix. */
    private static final int ERROR_NO_FIX = 4;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener locationListener) {
        listener = locationListener;
    }

    public void setLocationOption(AMapLocationClientOption locationOption) {
        option = locationOption;
    }

    public void startLocation() {
        handler.post(() -> {
            AMapLocation result = locate();
            if (listener != null) {
                listener.onLocationChanged(result);
            }
        });
    }

    /** Stops locating: a result not yet delivered is dropped. */
    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Ends the client: locating stops and the listener is let go. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The newest last known fix of the enabled providers; mock fixes only if the option allows them. */
    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && fix.isFromMockProvider() && !option.mockEnable) {
                    continue;
                }
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(ERROR_NO_PERMISSION, "no permission to read the location");
        }
        if (newest == null) {
            return new AMapLocation(ERROR_NO_FIX, "no location fix available");
        }
        return new AMapLocation(newest);
    }
}
