// Stand-in for Glide's ImageViewTarget: the view a loaded frame goes into.
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class ImageViewTarget {

    // The view results go into.
    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        if (view == null) {
            throw new NullPointerException("view must not be null");
        }
        this.view = view;
    }

    // Shows the loaded frame in the view.
    public abstract void onResourceReady(Bitmap frame);
}
