/*
 * Receives a loaded native ad, stores it on ExitScreen.nativeAd, binds it to the given
 * NativeAdView and puts that view in as the container's only child.
 */
package listeners;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.minevo.speed.meter.video.speed.meter.AdsIntegration.ExitScreen;

/**
 * Keeps the loaded native ad on the exit screen, binds it to its view and shows that view.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final ExitScreen activity;
    public final NativeAdView adView;
    public final FrameLayout container;

    public NativeAdLoadedListener(ExitScreen activity, NativeAdView adView, FrameLayout container) {
        this.activity = activity;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // Stored on the activity so the ad stays reachable from the screen after this callback
        // returns.
        activity.nativeAd = ad;
        adView.setNativeAd(ad);
        // Clearing first keeps a single ad view even if loads repeat.
        container.removeAllViews();
        container.addView(adView);
    }
}
