// Stand-in for the AMap map SDK (com.amap.api). AMap is a map renderer and location service built on
// its maker's native libraries, API key and servers, and is not on Maven Central; this plain stand-in
// keeps the camera, markers, settings and listeners so the screen's own code runs.
package com.amap.api.maps;

/** Supplies the user's location to the map's location layer, which this map does not draw. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    /** Where a source delivers locations. */
    interface OnLocationChangedListener {
    }
}
