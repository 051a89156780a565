/*
 * Applies the sport chosen in the main screen's sport dialog: mode 0 selects Cricket and any other
 * mode selects Baseball. Each branch saves the name through prefs, copies it into gameType and
 * swaps the two icons so that only the chosen sport shows a check. It then asks for storage
 * permission if hasStoragePermission is false, and dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.minevo.speed.meter.video.speed.meter.MainActivity;
import com.minevo.speed.meter.video.speed.meter.R;

public final class SportSelectListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final int mode;

    public SportSelectListener(
            final MainActivity activity,
            final Dialog dialog,
            final int mode
    ) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.prefs.saveGameType("Cricket");
                activity.gameType = "Cricket";
                activity.cricketIcon.setImageResource(R.drawable.ic_check_circle);
                activity.baseballIcon.setImageResource(R.drawable.ic_unchecked);
                if (!activity.hasStoragePermission()) {
                    activity.requestStoragePermission();
                }
                // The dialog is dismissed whether or not a permission request was started just
                // before.
                dialog.dismiss();
                return;
            default:
                activity.prefs.saveGameType("Baseball");
                activity.gameType = "Baseball";
                activity.cricketIcon.setImageResource(R.drawable.ic_unchecked);
                activity.baseballIcon.setImageResource(R.drawable.ic_check_circle);
                if (!activity.hasStoragePermission()) {
                    activity.requestStoragePermission();
                }
                dialog.dismiss();
        }
    }
}
