// Stand-in for Glide's CenterCrop transformation: a marker.
package com.bumptech.glide.load.resource.bitmap;

/**
 * Empty, where Glide's CenterCrop is a BitmapTransformation.
 */
public class CenterCrop {
}
