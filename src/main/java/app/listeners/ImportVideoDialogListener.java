/*
 * Handles button taps in dialogs shown by the video import screen, with the action chosen by mode.
 * Mode 0 and any mode above 2 just dismiss the dialog. Mode 1 swaps the speed result dialog for a
 * list of stored bowler names for the current game type. Mode 2 stops playback, opens the bowler
 * detail screen and finishes the import screen.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.RecordAdapter;

import com.minevo.speed.meter.video.speed.meter.BowlerDetailActivity;
import com.minevo.speed.meter.video.speed.meter.ImportVideoActivity;
import com.minevo.speed.meter.video.speed.meter.R;

public final class ImportVideoDialogListener implements View.OnClickListener {
    public final ImportVideoActivity activity;
    public final Dialog dialog;
    public final int mode;

    public ImportVideoDialogListener(
            final ImportVideoActivity activity,
            final Dialog dialog,
            final int mode
    ) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.activity.bowlerDialog = new Dialog(this.activity);
                // With no title and a transparent window, only the layout's own background
                // shows.
                this.activity.bowlerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A new list dialog is built on each tap and stored in the activity's bowlerDialog
                // field, not in a local, so the activity holds the current one.
                this.activity.bowlerDialog.setContentView(R.layout.bowler_list_dialog);
                this.activity.bowlerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                this.activity.bowlerDialog.setCancelable(false);
                this.activity.bowlerRecyclerView = activity.bowlerDialog.findViewById(R.id.bowlerList);
                // The names are fetched from dbHelper on every tap, using the activity's gameType,
                // so the list reflects the database at that moment.
                this.activity.bowlerNames = this.activity.dbHelper.getBowlerNames(this.activity.gameType);
                this.activity.bowlerRecyclerView.setHasFixedSize(true);
                this.activity.bowlerRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false));
                // The activity is passed twice, once as the context and once as a further
                // argument, and mode 1 is the adapter's own mode. Row handling is up to
                // RecordAdapter.
                final RecordAdapter recordAdapter = new RecordAdapter(this.activity, this.activity.bowlerNames, this.activity, 1);
                this.activity.bowlerRecyclerView.setAdapter(recordAdapter);
                this.activity.bowlerDialog.show();
                // The result dialog is dismissed only after the list dialog has been shown.
                this.dialog.dismiss();
                return;
            case 2:
                // stop() is called only while the video is playing. A paused or missing player is
                // left as it is before the screen closes.
                if (this.activity.mediaPlayer != null && this.activity.mediaPlayer.isPlaying()) {
                    this.activity.mediaPlayer.stop();
                }
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), BowlerDetailActivity.class));
                // finish() removes the import screen from the back stack, so pressing Back from
                // the detail screen does not return to it.
                this.activity.finish();
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
        }
    }
}
