/*
 * Keeps the import screen's video player in step with its seek bar. The bar's progress values are
 * passed to seekTo as millisecond positions.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.minevo.speed.meter.video.speed.meter.ImportVideoActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ImportVideoActivity activity;

    public SeekBarListener(final ImportVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // fromUser skips changes made by code, such as setProgress in the step buttons, so those
        // changes do not start a second seek.
        if (fromUser && activity.mediaPlayer != null) {
            activity.mediaPlayer.seekTo(progress, MediaPlayer.SEEK_CLOSEST);
        }
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        // On release, the final progress is stored as currentPosition. The one-argument seekTo
        // then seeks to a sync frame rather than to the exact frame.
        activity.currentPosition = seekBar.getProgress();
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.seekTo((int) activity.currentPosition);
        }
    }
}
