// Stand-in for Glide (com.bumptech.glide). Glide is served only as an AAR that needs AndroidX, which
// cannot be had here; this stand-in does what the app asks of it: fetch the image off the main thread
// and show it, or the error image.
package com.bumptech.glide.request;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

/** The options of a load: the image to show on failure and how to fit the result. */
public class RequestOptions {
    private int errorId;
    private FitCenter fitCenter;

    public RequestOptions error(@DrawableRes int resourceId) {
        errorId = resourceId;
        return this;
    }

    /** Accepted as asked; the loader runs every load in arrival order. */
    public RequestOptions priority(Priority value) {
        return this;
    }

    /** Accepted as asked; the loader keeps nothing on disk. */
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public RequestOptions transform(FitCenter transformation) {
        fitCenter = transformation;
        return this;
    }

    /** The image to show when the load fails; 0 means none. */
    public int getErrorId() {
        return errorId;
    }

    public boolean isFitCenter() {
        return fitCenter != null;
    }
}
