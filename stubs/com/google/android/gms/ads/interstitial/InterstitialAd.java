// Stand-in for the Mobile Ads SDK's interstitial ad: loads never fill, so no ad is ever shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    /** No fill: posts onAdFailedToLoad(code 3) to the callback. */
    public static void load(Context context, String adUnitId, AdRequest request,
            final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }

    /** No ad is shown here, so the callback is never called. */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    }

    /**
     * Does nothing, where the SDK's show displays the ad full screen.
     */
    public void show(Activity activity) {
    }
}
