// Stand-in for Glide's DrawableImageViewTarget: the frame is set as a Drawable.
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class DrawableImageViewTarget extends ImageViewTarget {

    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(Bitmap frame) {
        // Wraps the Bitmap; Glide's receives a Drawable.
        view.setImageDrawable(new BitmapDrawable(view.getResources(), frame));
    }
}
