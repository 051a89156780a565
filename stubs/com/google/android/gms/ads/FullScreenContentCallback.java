// Stand-in for the Mobile Ads SDK's full-screen ad callback: no-op defaults to override.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
