/*
 * Switches the bowling tip screen's tab on click. Mode 0 selects tab 0 and every other mode
 * selects tab 1, so one class serves both tab buttons and only the mode tells them apart.
 */
package app.listeners;

import android.view.View;

import com.minevo.speed.meter.video.speed.meter.BowlingTipActivity;

public final class BowlingTipClickListener implements View.OnClickListener {
    public final BowlingTipActivity activity;
    public final int mode;

    public BowlingTipClickListener(
            final BowlingTipActivity activity,
            final int mode
    ) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.selectTab(0);
                return;
            default:
                activity.selectTab(1);
                return;

        }
    }
}
