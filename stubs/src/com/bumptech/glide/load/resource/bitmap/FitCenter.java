// Stand-in for Glide (com.bumptech.glide). Glide is served only as an AAR that needs AndroidX, which
// cannot be had here; this stand-in does what the app asks of it: fetch the image off the main thread
// and show it, or the error image.
package com.bumptech.glide.load.resource.bitmap;

/** Shows the whole image, scaled to fit inside the view and centred. */
public class FitCenter {
}
