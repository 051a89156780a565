// Stand-in for Glide's entry point: one shared instance, one request manager per call.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    private static volatile Glide instance;

    // The application context the instance was made with.
    public final Context context;

    private Glide(Context context) {
        this.context = context;
    }

    private static Glide get(Context context) {
        if (instance == null) {
            synchronized (Glide.class) {
                if (instance == null) {
                    Context app = context.getApplicationContext();
                    instance = new Glide(app != null ? app : context);
                }
            }
        }
        return instance;
    }

    public static RequestManager with(Context context) {
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a null Context");
        }
        return new RequestManager(get(context), context);
    }
}
