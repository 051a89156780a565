// Stand-in for Glide's RequestManager: ties a load to the Glide instance and a Context.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {

    // The Glide instance.
    public final Glide e;
    // The Context loads run in.
    public final Context f;

    public RequestManager(Glide glide, Context context) {
        this.e = glide;
        this.f = context;
    }
}
