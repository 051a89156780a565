/*
 * Copies the item picked in one of the bowler entry screen's dropdown lists into that activity.
 * Mode 0 fills selectedBowlerType from typeOptions, and any other mode fills selectedBowlerStyle
 * from styleOptions.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.minevo.speed.meter.video.speed.meter.InsertBowlerDetailsActivity;

public final class BowlerSpinnerListener implements AdapterView.OnItemClickListener {
    public final InsertBowlerDetailsActivity activity;
    public final int mode;

    public BowlerSpinnerListener(final InsertBowlerDetailsActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(
            final AdapterView<?> adapterView,
            final View view,
            final int i,
            final long j
    ) {
        switch (mode) {
            case 0:
                // The clicked position i indexes the array directly, so the list's items must
                // appear in the same order as the array's.
                activity.selectedBowlerType = activity.typeOptions[i];
                return;
            default:
                activity.selectedBowlerStyle = activity.styleOptions[i];
        }
    }
}
