// Stand-in for Glide's DownsampleStrategy: the three strategies used.
package com.bumptech.glide.load.resource.bitmap;

/**
 * No scaling logic, unlike Glide's strategies.
 */
public final class DownsampleStrategy {

    public static final DownsampleStrategy FIT_CENTER = new DownsampleStrategy();
    public static final DownsampleStrategy CENTER_INSIDE = new DownsampleStrategy();
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy();
}
