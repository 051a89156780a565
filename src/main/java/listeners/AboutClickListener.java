/*
 * Handles the about screen's buttons, with mode picking the action. Rating reuses
 * ExitClickListener.openStorePage, so the fallback from store app to browser is the same as on the
 * exit screen.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.minevo.speed.meter.video.speed.meter.AdsIntegration.AboutUsActivity;
import com.minevo.speed.meter.video.speed.meter.AdsIntegration.PrivacyPolicyActivity;

/**
 * About screen actions: 0 shares the app, 1 opens the store page to rate it, 2 shows the licence
 * notices, and any other mode opens the privacy policy.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final AboutUsActivity activity;
    public final int mode;

    public AboutClickListener(AboutUsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The link is built from this app's own package name, so it points at whichever
                // package is installed.
                share.putExtra(Intent.EXTRA_TEXT, "Measure your bowling and pitching speed: https://play.google.com/store/apps/details?id="
                        + activity.getPackageName());
                // createChooser shows the app picker every time, even if the user has set a
                // default app for text sharing.
                activity.startActivity(Intent.createChooser(share, "Share via"));
                return;
            case 1:
                ExitClickListener.openStorePage(activity);
                return;
            case 2:
                AboutUsActivity.showNoticesDialog(activity);
                return;
            // Every other mode, including negative ones, opens the privacy policy.
            default:
                activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
        }
    }
}
