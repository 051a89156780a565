// Stand-in for Glide's Util: the main-thread check.
package com.bumptech.glide.util;

import android.os.Looper;

public final class Util {

    private Util() {
    }

    // Throws unless called on the main thread.
    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("Thumbnails load on the main thread only.");
        }
    }
}
