// Stand-in for the AMap map SDK (com.amap.api). AMap is a map renderer and location service built on
// its maker's native libraries, API key and servers, and is not on Maven Central; this plain stand-in
// keeps the camera, markers, settings and listeners so the screen's own code runs.
package com.amap.api.maps.model;

import java.util.ArrayList;

/** Where a new marker stands and whether it shows; its looks are accepted, as this map draws none. */
public final class MarkerOptions {
    LatLng position;
    boolean visible = true;

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    /** Frames each icon shows for when several icons take turns. */
    public MarkerOptions period(int period) {
        return this;
    }

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions visible(boolean value) {
        visible = value;
        return this;
    }

    public MarkerOptions icons(ArrayList<BitmapDescriptor> value) {
        return this;
    }

    /** Whether a long press may drag it; this map has no dragging. */
    public MarkerOptions draggable(boolean value) {
        return this;
    }
}
