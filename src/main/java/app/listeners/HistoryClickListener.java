/*
 * Selects a tab on the history screen when clicked. A listener made with mode 0 picks tab 0, and
 * one made with any other mode picks tab 1, so both tab buttons share this class.
 */
package app.listeners;

import android.view.View;

import com.minevo.speed.meter.video.speed.meter.HistoryActivity;

public final class HistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final HistoryActivity activity;

    public HistoryClickListener(
            final HistoryActivity activity,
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
