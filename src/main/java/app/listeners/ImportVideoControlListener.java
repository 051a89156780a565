/*
 * Drives the playback and measuring buttons of the video import screen, with each listener fixed
 * to one action by its mode. The user plays or steps through the video, marks the release frame
 * (mode 1) and then the arrival frame (mode 2). The time between the two frames and the pitch
 * length in pitchMeter give a speed, which is shown in a dialog. Modes 3 to 6 step the video back
 * or forward by a fixed number of milliseconds and keep the time label and seek bar in step. Any
 * mode above 6 opens a dialog for changing pitchMeter.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.minevo.speed.meter.video.speed.meter.ImportVideoActivity;
import com.minevo.speed.meter.video.speed.meter.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ImportVideoControlListener implements View.OnClickListener {
    public final ImportVideoActivity activity;
    public final int mode;

    public ImportVideoControlListener(final ImportVideoActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                // Toggles playback. The icon shows the action the next tap will take, so a paused
                // player shows the play icon. With no player, the tap does nothing.
                if (activity.mediaPlayer != null) {
                    if (this.activity.mediaPlayer.isPlaying()) {
                        this.activity.mediaPlayer.pause();
                        this.activity.playPauseButton.setImageResource(R.drawable.ic_play);
                        return;
                    } else {
                        this.activity.mediaPlayer.start();
                        this.activity.playPauseButton.setImageResource(R.drawable.ic_pause);
                        return;
                    }
                }
                return;
            case 1:
                if (this.activity.mediaPlayer != null) {
                    // The release position in ms is kept in releasePosition and isReleasePointSet
                    // is set. Mode 2 measures from this point.
                    this.activity.releasePosition = this.activity.mediaPlayer.getCurrentPosition();
                    // The video is paused on the marked frame, so the user sees the point that was
                    // stored.
                    if (this.activity.mediaPlayer.isPlaying()) {
                        this.activity.mediaPlayer.pause();
                        this.activity.playPauseButton.setImageResource(R.drawable.ic_play);
                    }
                    Toast.makeText(this.activity.getApplicationContext(), " Release point is noted.", Toast.LENGTH_SHORT).show();
                    this.activity.isReleasePointSet = true;
                    return;
                }
                return;
            case 2:
                // isReleasePointSet is set only in mode 1, and only while mediaPlayer is non-null.
                if (this.activity.isReleasePointSet) {
                    // The elapsed time is the position difference in ms divided by 1000, less 0.03
                    // s. Multiplying by 3.28084 turns metres into feet, and the result is then
                    // divided by 3282 and by the elapsed hours. Example: pitchMeter 20 and a 500
                    // ms gap give 65.6168 / 3282 ≈ 0.019993, and 0.47 s / 3600 ≈ 0.00013056 h, so
                    // about 153.1 km/h. An arrival point earlier than the release gives a negative
                    // divisor and so a negative speed.
                    float speedKmh = (float) (this.activity.pitchMeter * 3.28084d) / 3282.0f / (float) ((float) (((this.activity.mediaPlayer.getCurrentPosition() - this.activity.releasePosition) / 1000.0f) - 0.03d) / 3600.0d);
                    // Dividing by 1.609 turns km/h into mph, so 153.1 becomes about 95.2. Both
                    // strings are stored even when the range check below rejects the value.
                    this.activity.speedMph = String.format("%.1f", Float.valueOf((float) (speedKmh / 1.609d)));
                    this.activity.speedKmh = String.format("%.1f", Float.valueOf(speedKmh));
                    if (this.activity.mediaPlayer.isPlaying()) {
                        this.activity.mediaPlayer.pause();
                        this.activity.playPauseButton.setImageResource(R.drawable.ic_play);
                    }
                    // Only speeds strictly between 1.0 and 161.3 km/h reach the result dialog.
                    // Negative speeds from an arrival before the release also land here and are
                    // rejected.
                    if (speedKmh >= 161.3f || speedKmh <= 1.0f) {
                        Toast.makeText(this.activity.getApplicationContext(), "Invalid Reach Point.", Toast.LENGTH_SHORT).show();
                        this.activity.isReleasePointSet = false;
                        return;
                    }
                    System.out.println(this.activity.speedKmh + " Km/h " + this.activity.speedMph + " Mph ");
                    Dialog dialog = new Dialog(this.activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.video_speed_view_dialog);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    ((TextView) dialog.findViewById(R.id.tvSpeedValue)).setText(this.activity.speedKmh + " Km/h " + this.activity.speedMph + " Mph");
                    // "No" (mode 0) only dismisses the dialog. "Yes" (mode 1) replaces it with the
                    // bowler list, where the result can be saved.
                    dialog.findViewById(R.id.btnNo).setOnClickListener(new ImportVideoDialogListener(this.activity, dialog, 0));
                    dialog.findViewById(R.id.btnYes).setOnClickListener(new ImportVideoDialogListener(this.activity, dialog, 1));
                    dialog.show();
                    // Every exit from this mode clears isReleasePointSet, so each measurement needs
                    // its own release point.
                    this.activity.isReleasePointSet = false;
                    return;
                }
                Toast.makeText(this.activity.getApplicationContext(), "Enter The Release Point First.", Toast.LENGTH_SHORT).show();
                this.activity.isReleasePointSet = false;
                return;
            case 3:
                if (this.activity.mediaPlayer != null) {
                    if (this.activity.mediaPlayer.isPlaying()) {
                        this.activity.mediaPlayer.pause();
                        this.activity.playPauseButton.setImageResource(R.drawable.ic_play);
                    }
                    // Each step is a fixed ms offset from the current position. Near the start
                    // this can go negative, e.g. 100 − 160 = −60. SEEK_CLOSEST lands on the
                    // exact frame rather than a sync frame.
                    this.activity.currentPosition = this.activity.mediaPlayer.getCurrentPosition() - 160;
                    this.activity.mediaPlayer.seekTo((int) this.activity.currentPosition, MediaPlayer.SEEK_CLOSEST);
                    // The label and the seek bar are updated from the computed position rather
                    // than read back from the player, so they show the requested time.
                    this.activity.currentTimeView.setText(this.activity.formatTime((long) this.activity.currentPosition));
                    // ProgressBar.setProgress clamps to the bar's range, so a negative position
                    // such as −60 shows as 0.
                    this.activity.seekBar.setProgress((int) this.activity.currentPosition);
                    return;
                }
                return;
            case 4:
                if (this.activity.mediaPlayer.isPlaying()) {
                    this.activity.mediaPlayer.pause();
                    this.activity.playPauseButton.setImageResource(R.drawable.ic_play);
                }
                // Same as mode 3 with a 20 ms step back. Here mediaPlayer is used without a null
                // check, so it must already exist.
                this.activity.currentPosition = this.activity.mediaPlayer.getCurrentPosition() - 20;
                this.activity.mediaPlayer.seekTo((int) this.activity.currentPosition, MediaPlayer.SEEK_CLOSEST);
                this.activity.currentTimeView.setText(this.activity.formatTime((long) this.activity.currentPosition));
                this.activity.seekBar.setProgress((int) this.activity.currentPosition);
                return;
            case 5:
                if (this.activity.mediaPlayer.isPlaying()) {
                    this.activity.mediaPlayer.pause();
                    this.activity.playPauseButton.setImageResource(R.drawable.ic_play);
                }
                // Steps 160 ms forward and, like mode 4, needs a non-null mediaPlayer.
                this.activity.currentPosition = this.activity.mediaPlayer.getCurrentPosition() + 160;
                this.activity.mediaPlayer.seekTo((int) this.activity.currentPosition, MediaPlayer.SEEK_CLOSEST);
                this.activity.currentTimeView.setText(this.activity.formatTime((long) this.activity.currentPosition));
                this.activity.seekBar.setProgress((int) this.activity.currentPosition);
                return;
            case 6:
                if (this.activity.mediaPlayer.isPlaying()) {
                    this.activity.mediaPlayer.pause();
                    this.activity.playPauseButton.setImageResource(R.drawable.ic_play);
                }
                // Steps 20 ms forward, the fine counterpart of mode 5.
                this.activity.currentPosition = this.activity.mediaPlayer.getCurrentPosition() + 20;
                this.activity.mediaPlayer.seekTo((int) this.activity.currentPosition, MediaPlayer.SEEK_CLOSEST);
                this.activity.currentTimeView.setText(this.activity.formatTime((long) this.activity.currentPosition));
                this.activity.seekBar.setProgress((int) this.activity.currentPosition);
                return;
            default:
                // Opens the pitch-length dialog. The field is pre-filled by string concatenation
                // with the current float, so 20 shows as "20.0".
                Dialog meterDialog = new Dialog(this.activity);
                meterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                meterDialog.setContentView(R.layout.change_meter_dialog);
                meterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                meterDialog.setCancelable(false);
                TextInputEditText textInputEditText = meterDialog.findViewById(R.id.edBowlerMeter);
                textInputEditText.setText("" + this.activity.pitchMeter);
                // "No" uses ImportVideoDialogListener mode 3, whose default branch only dismisses.
                // "Yes" uses MeterInputConfirmListener mode 0, which parses the field into
                // pitchMeter.
                meterDialog.findViewById(R.id.btnNo).setOnClickListener(new ImportVideoDialogListener(this.activity, meterDialog, 3));
                meterDialog.findViewById(R.id.btnYes).setOnClickListener(new MeterInputConfirmListener(this.activity, textInputEditText, meterDialog, 0));
                meterDialog.show();
        }
    }
}
