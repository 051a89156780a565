/*
 * Routes taps on the bowler detail screen by the mode fixed at construction. Modes 0 and 1 select
 * that tab, mode 2 opens the bowler entry screen, and any other mode opens the pitcher entry
 * screen. Before either screen is launched, the matching tab index is stored in selectedTab.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.minevo.speed.meter.video.speed.meter.BowlerDetailActivity;
import com.minevo.speed.meter.video.speed.meter.InsertBowlerDetailsActivity;
import com.minevo.speed.meter.video.speed.meter.InsertPitcherDetailsActivity;

public final class BowlerDetailClickListener implements View.OnClickListener {
    public final BowlerDetailActivity activity;
    public final int mode;

    public BowlerDetailClickListener(
            final BowlerDetailActivity activity,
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
            case 1:
                activity.selectTab(1);
                return;
            case 2:
                // selectedTab is written before startActivity, so it already holds 0 for the
                // bowler tab while the entry screen is in front; the pitcher branch writes 1.
                activity.selectedTab = 0;
                final Intent bowlerIntent = new Intent(
                        activity.getApplicationContext(),
                        InsertBowlerDetailsActivity.class
                );
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing copy of the entry screen forward and
                // finishes the screens above it, instead of stacking another copy.
                bowlerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(bowlerIntent);
                return;
            default:
                activity.selectedTab = 1;
                final Intent pitcherIntent = new Intent(
                        activity.getApplicationContext(),
                        InsertPitcherDetailsActivity.class
                );
                pitcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(pitcherIntent);
                return;
        }
    }
}
