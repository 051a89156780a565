/*
 * Keeps the home screen's loaded interstitial on MainActivity.interstitialAd until a tap shows it.
 * When the ad is dismissed, the field is cleared, the ad is counted in AdConfig and the screen
 * named by MainActivity.requestedScreen opens. A failed load also sets the field to null, so the
 * activity is left as it is after a dismissal.
 */
package ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.minevo.speed.meter.video.speed.meter.MainActivity;

/**
 * Home screen interstitial: a loaded ad is kept until a menu tap shows it; once it is closed, it
 * is counted and the screen the tap asked for (requestedScreen) opens.
 */
public final class InterstitialCallback extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public InterstitialCallback(MainActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before navigating, so the activity never keeps an interstitial that has
                // already been shown.
                activity.interstitialAd = null;
                AdConfig.interstitialShownCount++;
                // requestedScreen is read only at dismissal, so it must be set before the ad is
                // shown.
                activity.openScreen(activity.requestedScreen);
            }
        });
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        activity.interstitialAd = null;
    }
}
