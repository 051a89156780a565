// Stand-in for Glide's BitmapImageViewTarget: the frame is set as a Bitmap.
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageViewTarget extends ImageViewTarget {

    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(Bitmap frame) {
        view.setImageBitmap(frame);
    }
}
