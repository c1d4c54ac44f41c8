// Stand-in for Glide (com.bumptech.glide). Glide is served only as an AAR that needs AndroidX, which
// cannot be had here; this stand-in does what the app asks of it: fetch the image off the main thread
// and show it, or the error image.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One load: fetches the URL on a worker thread and sets the result on the view on the main thread. */
public final class RequestBuilder {
    private static final String TAG = "Glide";
    private static final int TIMEOUT_MS = 15000;
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "image-loader");
        thread.setDaemon(true);
        return thread;
    });
    /** The latest load of each view, so that a row re-bound to other data ignores an older result. */
    private static final Map<ImageView, RequestBuilder> LATEST = new WeakHashMap<>();

    private final String url;
    private RequestOptions options = new RequestOptions();

    RequestBuilder(String url) {
        this.url = url;
    }

    public RequestBuilder apply(RequestOptions requestOptions) {
        options = requestOptions;
        return this;
    }

    /** Clears the view, then loads; call on the main thread. */
    public void into(ImageView view) {
        synchronized (LATEST) {
            LATEST.put(view, this);
        }
        view.setImageDrawable(null);
        if (url == null || url.isEmpty()) {
            show(view, null);
            return;
        }
        LOADER.execute(() -> {
            Bitmap bitmap = fetch(url);
            new Handler(Looper.getMainLooper()).post(() -> show(view, bitmap));
        });
    }

    private static Bitmap fetch(String url) {
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try (InputStream in = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    Log.w(TAG, "Not an image: " + url);
                }
                return bitmap;
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Load failed: " + url, e);
            return null;
        }
    }

    /** Sets the image, or the error image when there is none, unless a newer load took the view. */
    private void show(ImageView view, Bitmap bitmap) {
        synchronized (LATEST) {
            if (LATEST.get(view) != this) {
                return;
            }
            LATEST.remove(view);
        }
        if (options.isFitCenter()) {
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (options.getErrorId() != 0) {
            view.setImageResource(options.getErrorId());
        }
    }
}
