/*
 * Plays the video picked in SelectVideoActivity on a SurfaceView so the user can mark release and
 * reach points, then saves a speed to the history table under a chosen bowler or pitcher name.
 * onCreate reads the game type and pitch length, gives every control a numbered-code listener and
 * starts a periodic tick. The player is prepared once the surface exists, and onPrepared sizes the
 * surface, fills the seek bar and starts playback. onPause releases the player and stops the tick,
 * onResume builds both again, and the player, handler, tick and time fields are reachable by the
 * listener classes, which each receive this activity.
 */
package com.minevo.speed.meter.video.speed.meter;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.b0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BannerOrTickRunnable;
import app.listeners.ImportVideoControlListener;
import app.listeners.ImportVideoDialogListener;
import app.listeners.SeekBarListener;

import base.MeterTarget;

import db.DbHelper;

import callback.ItemClickHandler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ImportVideoActivity extends MeterTarget implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener, ItemClickHandler {
    public MediaPlayer mediaPlayer;
    public SurfaceHolder surfaceHolder;
    public SurfaceView surfaceView;
    public SeekBar seekBar;
    public ImageView playPauseButton, minus4Icon, minus1Icon, plus4Icon, plus1Icon;
    public TextView currentTimeView, totalTimeView, pitchMeterView;
    public Button releasePointButton, reachPointButton;
    public Handler handler;
    public BannerOrTickRunnable updateRunnable;
    /**
     * Both are in milliseconds, read from the player in onPrepared.
     */
    public double currentPosition, duration;
    /**
     * Pitch length in meters; 20.12 is used until onCreate reads the stored value for the current
     * game type.
     */
    public float pitchMeter = 20.12f;
    /**
     * onItemClick stores speedKmh and speedMph exactly as they stand at the moment a name is
     * picked.
     */
    public String gameType, speedKmh, speedMph;
    public boolean isReleasePointSet = false;
    public Dialog bowlerDialog;
    public RecyclerView bowlerRecyclerView;
    public ArrayList bowlerNames = new ArrayList();
    public DbHelper dbHelper;
    public b0_2 prefs;
    public int releasePosition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_import_video);

        // Initialize Database Helper
        dbHelper = new DbHelper(this);

        // Initialize Preferences and Retrieve Game Type
        prefs = new b0_2(this);
        gameType = prefs.getGameType();

        // Initialize UI Components
        pitchMeterView = findViewById(R.id.tvPitchMeter);
        // Any game type other than "Cricket" is treated as baseball, here and in the bowler or
        // pitcher check below; with no stored value the label reads "20.12 Meter".
        if (gameType.equals("Cricket")) {
            pitchMeter = ((SharedPreferences) prefs.g).getFloat("cricketMeter", 20.12f);
            pitchMeterView.setText(pitchMeter + " Meter");
        } else {
            pitchMeter = ((SharedPreferences) prefs.g).getFloat("baseballMeter", 20.12f);
            pitchMeterView.setText(pitchMeter + " Meter");
        }

        // Initialize Handler for UI Updates
        handler = new Handler();

        // Initialize MediaPlayer and Surface View
        mediaPlayer = new MediaPlayer();
        surfaceView = findViewById(R.id.surface);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // The activity is its own surface callback, so the player gets its display and data source
        // only in surfaceCreated, not during onCreate.
        surfaceHolder.addCallback(this);

        // Initialize Seek Bar and Control Buttons
        seekBar = findViewById(R.id.seekBar);
        playPauseButton = findViewById(R.id.btnPlayPause);
        minus4Icon = findViewById(R.id.minus4);
        minus1Icon = findViewById(R.id.minus1);
        plus4Icon = findViewById(R.id.plus4);
        plus1Icon = findViewById(R.id.plus1);
        currentTimeView = findViewById(R.id.current);
        totalTimeView = findViewById(R.id.total);
        releasePointButton = findViewById(R.id.btnRelPoint);
        reachPointButton = findViewById(R.id.btnReachPoint);

        // Display Game Type
        TextView gameTypeTextView = findViewById(R.id.tvGameType);
        gameTypeTextView.setText(gameType);

        // Set Listeners for Control Buttons
        releasePointButton.setOnClickListener(new ImportVideoControlListener(this, 1));
        reachPointButton.setOnClickListener(new ImportVideoControlListener(this, 2));
        minus4Icon.setOnClickListener(new ImportVideoControlListener(this, 3));
        minus1Icon.setOnClickListener(new ImportVideoControlListener(this, 4));
        plus4Icon.setOnClickListener(new ImportVideoControlListener(this, 5));
        plus1Icon.setOnClickListener(new ImportVideoControlListener(this, 6));
        playPauseButton.setOnClickListener(new ImportVideoControlListener(this, 0));

        // Start Update Runnable and Set Seek Bar Listener
        updateRunnable = new BannerOrTickRunnable(this, 13);
        // The first tick runs 500 ms after creation; onPause removes this same runnable and
        // onResume posts it again with the same delay.
        handler.postDelayed(updateRunnable, 500);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        // Set Listener for Change Meter
        LinearLayout changeMeterLayout = findViewById(R.id.llChangeMeter);
        changeMeterLayout.setOnClickListener(new ImportVideoControlListener(this, 7));

        // Check Bowler or Pitcher details based on game type
        if (gameType.equals("Cricket")) {
            // With no saved bowlers, or no pitchers for baseball, a prompt is shown that can only
            // be left through its button.
            if (dbHelper.getBowlers().size() == 0) {
                String message = "Your current game type is cricket. \nNot found any bowlers detail so, first to add bowler detail.";
                showInfoDialog(message, "Add Bowler");
            }
        } else {
            if (dbHelper.getPitchers().size() == 0) {
                String message = "Your current game type is baseball. \nNot found any pitcher detail so, first to add pitcher detail.";
                showInfoDialog(message, "Add Pitcher");
            }
        }
    }

    /**
     * Closes bowlerDialog if it is open, then writes one tbl_history row for the name at position
     * in bowlerNames; a position outside the list makes get throw IndexOutOfBoundsException.
     */
    @Override
    public final void onItemClick(int position) {
        if (bowlerDialog.isShowing()) {
            bowlerDialog.dismiss();
        }

        String selectedName = (String) bowlerNames.get(position);
        // Two-digit day, short month name in the device locale, four-digit year, then a 12-hour
        // time with an AM/PM marker.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault());
        String formattedDate = dateFormat.format(new Date());
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("name", selectedName);
        values.put("kmh", speedKmh);
        values.put("mph", speedMph);
        values.put("date_time", formattedDate);
        values.put("record_type", "Video Tap");
        values.put("game_type", gameType);

        // insert returns -1 on failure instead of throwing, and that result is not checked, so the
        // toast appears either way.
        db.insert("tbl_history", null, values);
        Toast.makeText(getApplicationContext(), "Data Saved.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        try {
            // onResume makes a new player after a pause, so a surface recreated on return sets it
            // up again. Media errors are only printed and leave the player unprepared.
            if (mediaPlayer != null) {
                mediaPlayer.setDisplay(holder);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                try {
                    mediaPlayer.setDataSource(ImportVideoActivity.this, SelectVideoActivity.selectedVideoUri);
                    mediaPlayer.prepare();
                    mediaPlayer.setOnPreparedListener(this);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * super.onBackPressed finishes the activity first; the player is then stopped if it is playing
     * and released, and the tick is taken off the handler.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }

        // Remove the handler callback before exiting.
        handler.removeCallbacks(updateRunnable);
    }


    /**
     * Runs when the player reports it is prepared: sizes the surface, shows both times, sets the
     * seek range and starts playback.
     */
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        try {
            int videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();

            // Fit the surface to the screen width, keeping the video's aspect ratio
            int scrWidth = getWindowManager().getDefaultDisplay().getWidth();
            ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
            layoutParams.width = scrWidth;
            // A 1280x720 video on a 1080-pixel-wide screen gives 720 / 1280 × 1080 = 607.5, which
            // is truncated to 607.
            layoutParams.height = (int) (((float) videoHeight / videoWidth) * scrWidth);
            surfaceView.setLayoutParams(layoutParams);

            currentPosition = mediaPlayer.getCurrentPosition();
            duration = mediaPlayer.getDuration();

            // Format the total and current times
            totalTimeView.setText(formatTime((long) duration));
            currentTimeView.setText(formatTime((long) currentPosition));

            // The seek range is the duration in milliseconds, so a 75,250 ms clip gives a maximum
            // of 75250.
            seekBar.setMax((int) duration);

            // Start playing the video
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nulling the field after release is what tells onResume to build a new player. The tick is
     * removed only inside the null check, so it stays posted if the player was already null.
     */
    @Override
    public final void onPause() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            handler.removeCallbacks(updateRunnable);
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onPause released the player: a new one is set up on the surface (at once when the
        // surface outlived the pause, else when it is created again) and the tick starts again.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            handler.postDelayed(updateRunnable, 500);
            if (surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid()) {
                surfaceCreated(surfaceHolder);
            }
        }
    }

    /**
     * Shows a dialog with no title that cannot be cancelled. Its only exit is btnYes,
     * handled by ImportVideoDialogListener with code 2.
     */
    public final void showInfoDialog(String message, String option) {
        Dialog infoDialog = new Dialog(this);
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setContentView(R.layout.check_bowler_deatil_dialog);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        infoDialog.setCancelable(false);
        TextView messageTextView = infoDialog.findViewById(R.id.tvInfo);
        messageTextView.setText(message);
        TextView optionTextView = infoDialog.findViewById(R.id.tvButtonText);
        optionTextView.setText(option);
        View confirmButton = infoDialog.findViewById(R.id.btnYes);
        confirmButton.setOnClickListener(new ImportVideoDialogListener(this, infoDialog, 2));
        infoDialog.show();
    }

    /**
     * Splits milliseconds into hours, minutes, seconds and a remainder; hours appear only when at
     * least one. 75,250 ms gives "01:15:250" and 3,725,000 ms gives "01:02:05:00". %02d pads only
     * to two digits, so the last field can show 0 to 999.
     */
    public final String formatTime(long millis) {
        int time = (int) millis;
        int milliseconds = time % 1000;
        int seconds = (time / 1000) % 60;
        int minutes = (time / (1000 * 60)) % 60;
        int hours = time / (1000 * 60 * 60);

        if (hours > 0) {
            return String.format("%02d:%02d:%02d:%02d", hours, minutes, seconds, milliseconds);
        } else {
            return String.format("%02d:%02d:%02d", minutes, seconds, milliseconds);
        }
    }
}
