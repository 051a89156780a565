// Stand-in for Glide's AppGlideModule: the base of an app's Glide configuration.
package com.bumptech.glide.module;

/**
 * Empty; Glide's declares applyOptions and isManifestParsingEnabled.
 */
public abstract class AppGlideModule {
}
