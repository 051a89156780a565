// Stand-in for the Mobile Ads SDK's banner size.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    /** An anchored banner as wide as asked. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Ignores widthDp; the SDK computes a real size.
        return new AdSize();
    }
}
