/*
 * Moves the launch screen past its interstitial. onAdLoaded stores the ad, hooks its dismissal and
 * shows it at once. The dismissal and the failure path both end in navigateToNextScreen, so the
 * launch screen moves on either way.
 */
package listeners;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.minevo.speed.meter.video.speed.meter.AdsIntegration.SplashActivity;

import ads.AdConfig;

/**
 * Launch interstitial: a loaded ad is shown at once and the next screen opens when it is closed; a
 * failed load opens the next screen straight away.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final SplashActivity activity;

    public InterstitialLoadCallback(SplashActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        activity.interstitialAd = ad;
        // The dismissal hook is set before show, so no dismissal can happen before it is in place.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                activity.interstitialAd = null;
                // Counted only once the ad has been dismissed, not when it loads.
                AdConfig.interstitialShownCount++;
                activity.navigateToNextScreen();
            }
        });
        ad.show(activity);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        activity.interstitialAd = null;
        activity.navigateToNextScreen();
    }
}
