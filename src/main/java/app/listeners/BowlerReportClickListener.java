/*
 * Switches the bowler report screen's tab on click. A listener built with mode 0 calls
 * switchTab(0), and one built with any other mode calls switchTab(1), so one class serves both tab
 * buttons.
 */
package app.listeners;

import android.view.View;

import com.minevo.speed.meter.video.speed.meter.BowlerReportActivity;

public final class BowlerReportClickListener implements View.OnClickListener {
    public final int mode;
    public final BowlerReportActivity activity;

    public BowlerReportClickListener(
            final BowlerReportActivity activity,
            final int mode
    ) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.switchTab(0);
                return;
            default:
                activity.switchTab(1);
                return;
        }
    }
}
