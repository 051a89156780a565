/*
 * Dispatches on mode. Two modes build a banner into a host activity's container and store it on
 * that activity. The remaining mode refreshes ImportVideoActivity's time label and seek bar from
 * its media player every 100 ms. host is cast to the class the mode expects, so a mismatched pair
 * throws ClassCastException when run.
 */
package app.listeners;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.minevo.speed.meter.video.speed.meter.ImportVideoActivity;
import com.minevo.speed.meter.video.speed.meter.SelectVideoActivity;
import com.minevo.speed.meter.video.speed.meter.AdsIntegration.ExitScreen;

/**
 * One runnable, three jobs by mode: 12 loads the ExitScreen banner, 14 the SelectVideoActivity
 * banner, and 13 is ImportVideoActivity's position tick, which posts itself again.
 */
public final class BannerOrTickRunnable implements Runnable {
    public final Object host;
    public final int mode;

    public BannerOrTickRunnable(Object host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 12:
                ExitScreen exitScreen = (ExitScreen) host;
                exitScreen.bannerAd = loadBanner(exitScreen, exitScreen.adContainer);
                return;
            case 14:
                SelectVideoActivity selectVideo = (SelectVideoActivity) host;
                selectVideo.adView = loadBanner(selectVideo, selectVideo.adContainer);
                return;
            // Every mode other than 12 and 14 lands here, not only 13.
            default:
                ImportVideoActivity activity = (ImportVideoActivity) host;
                // Without a player nothing is read, but the next tick is still posted.
                if (activity.mediaPlayer != null) {
                    activity.currentPosition = activity.mediaPlayer.getCurrentPosition();
                    activity.currentTimeView.setText(activity.formatTime((long) activity.currentPosition));
                    activity.seekBar.setProgress((int) activity.currentPosition);
                }
                // Reposting itself turns this into a 100 ms loop that lasts until the runnable is
                // removed from handler.
                activity.handler.postDelayed(this, 100);
        }
    }

    /**
     * Puts an adaptive banner as wide as the container (or the screen, before layout) into it and
     * loads it, as QuickTapRunnable does for the quick-tap screen.
     */
    public static AdView loadBanner(Activity activity, FrameLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Earlier children are dropped, so repeated runs never stack banners in the container.
        container.removeAllViews();
        container.addView(adView);
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float adWidthPixels = container.getWidth();
        if (adWidthPixels == 0.0f) {
            adWidthPixels = metrics.widthPixels;
        }
        // The adaptive size takes dp, so pixels are divided by density: a 1080 px container at
        // density 2.625 gives 411.4, cut to 411 dp.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (adWidthPixels / metrics.density)));
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }
}
