// Stand-in for Glide (com.bumptech.glide). Glide is served only as an AAR that needs AndroidX, which
// cannot be had here; this stand-in does what the app asks of it: fetch the image off the main thread
// and show it, or the error image.
package com.bumptech.glide;

/** Names what to load. */
public final class RequestManager {
    RequestManager() {
    }

    /** A URL (http, https, file...) to load; null shows the error image. */
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
