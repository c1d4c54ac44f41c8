// Stand-in for Glide (com.bumptech.glide). Glide is served only as an AAR that needs AndroidX, which
// cannot be had here; this stand-in does what the app asks of it: fetch the image off the main thread
// and show it, or the error image.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    /** Starts a load whose result goes to a view of the given context. */
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
