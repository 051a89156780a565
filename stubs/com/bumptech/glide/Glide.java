// Stand-in for Glide's entry point: one shared instance, one request manager per call.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    private static final Glide instance = new Glide();

    public static RequestManager with(Context context) {
        // Builds a new RequestManager on every call, where Glide reuses one per Activity or
        // application.
        return new RequestManager(instance, context);
    }
}
