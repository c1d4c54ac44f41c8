// Stand-in for the AMap map SDK (com.amap.api). AMap is a map renderer and location service built on
// its maker's native libraries, API key and servers, and is not on Maven Central; this plain stand-in
// keeps the camera, markers, settings and listeners so the screen's own code runs.
package com.amap.api.maps.model;

/** Makes marker images; the hues are degrees on the colour wheel. */
public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0f;
    public static final float HUE_YELLOW = 60f;
    public static final float HUE_BLUE = 240f;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
