/*
 * Handles the exit screen's three buttons by mode, and provides openStorePage, which
 * AboutClickListener also calls.
 */
package listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.minevo.speed.meter.video.speed.meter.AdsIntegration.ExitScreen;

/**
 * Mode 0 (Yes) closes the app, 1 (No) closes the exit screen, and any other mode opens the store
 * page to rate the app.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final ExitScreen activity;
    public final int mode;

    public ExitClickListener(ExitScreen activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // finishAffinity closes this screen and every activity below it in the same task,
                // not only the exit screen.
                activity.finishAffinity();
                return;
            case 1:
                activity.finish();
                return;
            default:
                openStorePage(activity);
        }
    }

    /**
     * The app's store page, in the store app when there is one, else in the browser.
     */
    public static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // If no browser can handle the link either, this second startActivity throws to the
            // caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
