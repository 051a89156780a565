// Stand-in for Glide's BaseRequestOptions: the option flags the app reads.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class BaseRequestOptions implements Cloneable {

    // Option flags.
    public int fields;
    // Whether a transformation may be applied.
    public boolean isTransformationAllowed = true;
    // Whether the transformation only scales (or there is none).
    public boolean isScaleOnlyOrNoTransform;

    // True when flag is set in flags.
    public static boolean isSet(int flags, int flag) {
        return (flags & flag) != 0;
    }

    // The frame is shown as read, so the strategy and transformation change nothing.
    public BaseRequestOptions optionalTransform(DownsampleStrategy strategy, Object transformation) {
        // Records nothing, where Glide's sets the strategy and transformation on the options.
        return this;
    }

    @Override
    public BaseRequestOptions clone() {
        try {
            return (BaseRequestOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
