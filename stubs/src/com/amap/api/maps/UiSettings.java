// Stand-in for the AMap map SDK (com.amap.api). AMap is a map renderer and location service built on
// its maker's native libraries, API key and servers, and is not on Maven Central; this plain stand-in
// keeps the camera, markers, settings and listeners so the screen's own code runs.
package com.amap.api.maps;

/** The map's on-screen controls; kept as set, as this map draws none of them. */
public class UiSettings {
    private int logoPosition;
    private boolean zoomControlsEnabled;
    private int zoomPosition;
    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public int getLogoPosition() {
        return logoPosition;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public int getZoomPosition() {
        return zoomPosition;
    }

    public void setZoomPosition(int position) {
        zoomPosition = position;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
