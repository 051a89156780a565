/*
 * Records the item picked in one of the pitcher entry screen's dropdown lists into a field of that
 * activity. Nothing else changes, and no screen is refreshed.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.minevo.speed.meter.video.speed.meter.InsertPitcherDetailsActivity;

public final class PitcherSpinnerListener implements AdapterView.OnItemClickListener {
    public final InsertPitcherDetailsActivity activity;
    public final int mode;

    public PitcherSpinnerListener(final InsertPitcherDetailsActivity activity, final int mode) {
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
        // Mode 0 maps handOptions into selectedPitcherType. Other modes map styleOptions into
        // selectedPitcherStyle. The adapter order must match each array.
        switch (this.mode) {
            case 0:
                // i indexes the array with no bounds check, so a list with more items than
                // handOptions throws ArrayIndexOutOfBoundsException. The same holds for
                // styleOptions below.
                activity.selectedPitcherType = activity.handOptions[i];
                return;
            default:
                activity.selectedPitcherStyle = activity.styleOptions[i];
        }
    }
}
