// Stand-in for Glide's FitCenter transformation: a marker.
package com.bumptech.glide.load.resource.bitmap;

/**
 * Empty, where Glide's FitCenter is a BitmapTransformation.
 */
public class FitCenter {
}
