// Stand-in for Glide's Preconditions: the null check.
package com.bumptech.glide.util;

public final class Preconditions {

    private Preconditions() {
    }

    // Throws when value is null.
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }
}
