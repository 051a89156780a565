// Stand-in for the Mobile Ads SDK's native ad container view: a plain FrameLayout.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing to bind in the stand-in. */
    public void setNativeAd(NativeAd ad) {
    }
}
