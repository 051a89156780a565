/*
 * Reacts to taps on a dialog shown over QuickTapMeaurment, with the constructor's int choosing the
 * reaction. Action 0 dismisses the dialog, opens BowlerDetailActivity and finishes the measurement
 * screen, while actions 1 and 2 only dismiss it. Any other value builds a second dialog that
 * cannot be cancelled, fills it with bowler names and swaps it in for the first. The listener
 * writes straight into the activity's public bowler fields, so it shares that state with any other
 * code in the activity that reads them.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.RecordAdapter;

import com.minevo.speed.meter.video.speed.meter.BowlerDetailActivity;
import com.minevo.speed.meter.video.speed.meter.QuickTapMeaurment;
import com.minevo.speed.meter.video.speed.meter.R;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; 0, 1 and 2 have their own cases, and every other value,
     * negatives included, opens the bowler list.
     */
    public final int action;
    public final Dialog dialog;
    public final QuickTapMeaurment measurement;

    public DialogClickListener(QuickTapMeaurment quickTapMeaurment, Dialog dialog, int i) {
        this.action = i;
        this.measurement = quickTapMeaurment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                // The next activity is started before finish() runs, so the measurement screen
                // leaves the back stack and Back from BowlerDetailActivity does not return to it.
                this.measurement.startActivity(new Intent(this.measurement.getApplicationContext(), BowlerDetailActivity.class));
                this.measurement.finish();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            default:
                // Every run replaces bowlerDialog, bowlerRecyclerView and bowlerItems with fresh
                // ones. The names are loaded from dbHelper for gameType.
                this.measurement.bowlerDialog = new Dialog(this.measurement);
                this.measurement.bowlerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.measurement.bowlerDialog.setContentView(R.layout.bowler_list_dialog);
                this.measurement.bowlerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Back and touches outside the dialog cannot close the bowler list.
                this.measurement.bowlerDialog.setCancelable(false);
                this.measurement.bowlerRecyclerView = (RecyclerView) this.measurement.bowlerDialog.findViewById(R.id.bowlerList);
                this.measurement.bowlerItems = this.measurement.dbHelper.getBowlerNames(this.measurement.gameType);
                this.measurement.bowlerRecyclerView.setHasFixedSize(true);
                this.measurement.bowlerRecyclerView.setLayoutManager(new LinearLayoutManager(this.measurement, LinearLayoutManager.VERTICAL, false));
                // The activity is passed as the adapter's context and again as a separate
                // argument; the trailing 1 is the adapter's mode argument, where LoadVideosTask
                // passes 3 for its video list.
                RecordAdapter adapter = new RecordAdapter(this.measurement, this.measurement.bowlerItems, this.measurement, 1);
                this.measurement.bowlerRecyclerView.setAdapter(adapter);
                this.measurement.bowlerDialog.show();
                // The first dialog is dismissed only after the new one is shown, so the screen
                // does not go without a dialog between the two.
                this.dialog.dismiss();
                return;
        }
    }
}
