// Stand-in for the Mobile Ads SDK's ad event listener: no-op defaults to override.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only this callback; the SDK's AdListener has several more.
     */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
