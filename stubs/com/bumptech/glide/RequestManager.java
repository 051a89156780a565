// Stand-in for Glide's RequestManager: ties a load to the Glide instance and a Context.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {

    // The Glide instance.
    public final Glide glide;
    // The Context loads run in.
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
