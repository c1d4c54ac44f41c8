// Stand-in for Glide (com.bumptech.glide). Glide is served only as an AAR that needs AndroidX, which
// cannot be had here; this stand-in does what the app asks of it: fetch the image off the main thread
// and show it, or the error image.
package com.bumptech.glide;

/** How urgent a load is. The loader here runs every load in arrival order. */
public enum Priority {
    LOW
}
