// Stand-in for Glide's CenterInside transformation: a marker.
package com.bumptech.glide.load.resource.bitmap;

/**
 * Empty, where Glide's CenterInside is a BitmapTransformation.
 */
public class CenterInside {
}
