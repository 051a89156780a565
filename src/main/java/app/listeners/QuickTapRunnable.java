/*
 * Runnable posted by QuickTapMeaurment, with its mode picking one of two jobs. Mode 0 builds a new
 * anchored adaptive banner in adContainer, sizes it to the container's width in dp and loads an ad
 * request. Any other mode is a stopwatch tick: it measures the time since startTime, writes
 * minutes, seconds and milliseconds into the activity's fields and timerText, and reposts itself
 * to tickHandler.
 */
package app.listeners;

import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;

import com.minevo.speed.meter.video.speed.meter.QuickTapMeaurment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class QuickTapRunnable implements Runnable {
    public final int mode;
    public final QuickTapMeaurment measurement;

    public QuickTapRunnable(QuickTapMeaurment quickTapMeaurment, int i) {
        this.mode = i;
        this.measurement = quickTapMeaurment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.measurement.adView = new AdView(this.measurement);
                this.measurement.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                // Clearing the container first means a rerun leaves one banner there, not a stack
                // of them.
                this.measurement.adContainer.removeAllViews();
                this.measurement.adContainer.addView(this.measurement.adView);
                Display defaultDisplay = this.measurement.getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                defaultDisplay.getMetrics(metrics);
                float density = metrics.density;
                float adWidthPixels = this.measurement.adContainer.getWidth();
                // Falls back to the screen width while the container has not been laid out yet.
                if (adWidthPixels == 0.0f) {
                    adWidthPixels = metrics.widthPixels;
                }
                // Dividing by density turns pixels into dp for the adaptive size; for example,
                // 1080 px at density 2.75 gives 392 dp after truncation.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.measurement, (int) (adWidthPixels / density));
                this.measurement.adView.setAdSize(adSize);
                AdRequest request = new AdRequest.Builder().build();
                this.measurement.adView.loadAd(request);
                return;
            default:
                // startTime is subtracted from uptimeMillis, so it has to come from that same
                // clock for the difference to make sense.
                this.measurement.elapsedTime = SystemClock.uptimeMillis() - this.measurement.startTime;
                long elapsed = this.measurement.elapsedTime;
                // Example: 75,042 ms gives totalSeconds 75, seconds 15, minutes 1 and millis 42,
                // shown as "Time - 1:15:042 Secs", since minutes are padded with a space to two
                // places.
                int totalSeconds = (int) (elapsed / 1000);
                int seconds = totalSeconds % 60;
                this.measurement.timerSeconds = seconds;
                int minutes = totalSeconds / 60;
                this.measurement.timerMinutes = minutes;
                int millis = (int) (elapsed % 1000);
                this.measurement.timerMillis = millis;
                this.measurement.timerText.setText("Time -" + String.format("%2d", minutes) + ":" + String.format("%02d", seconds) + ":" + String.format("%03d", millis) + " Secs");
                // The 1 ms repost keeps the ticks going until the runnable is removed from
                // tickHandler; each tick recomputes from startTime, so late ticks do not pile up
                // error.
                this.measurement.tickHandler.postDelayed(this, 1L);
                return;
        }
    }
}
