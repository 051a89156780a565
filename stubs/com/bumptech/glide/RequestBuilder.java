// Stand-in for Glide's RequestBuilder: loads one frame of a video file into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

public class RequestBuilder extends BaseRequestOptions {

    // The class the result is delivered as (Bitmap or a Drawable).
    public final Class<?> transcodeClass;
    // The loaded path.
    public String model;

    /**
     * The glide, requestManager and context arguments are dropped.
     */
    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> transcodeClass,
            Context context) {
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder load(String path) {
        this.model = path;
        return this;
    }

    @Override
    public RequestBuilder clone() {
        return (RequestBuilder) super.clone();
    }

    // Runs the load now: the video's frame goes into the target's view, if one comes.
    public ImageViewTarget into(ImageViewTarget target, BaseRequestOptions options) {
        // Reads the frame at once on the calling thread and ignores options, where Glide decodes
        // off the main thread and applies them.
        Bitmap frame = readFrame(model);
        if (frame == null) {
            // No frame: the view keeps what it shows.
            return target;
        }
        target.onResourceReady(frame);
        return target;
    }

    // One frame of the video at path, or null when none can be read.
    private static Bitmap readFrame(String path) {
        if (path == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing more to free.
            }
        }
    }
}
