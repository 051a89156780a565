/*
 * Measures a throw's speed from two taps: the first starts a timer and a spinning needle, and the
 * second stops them and turns the pitch length and elapsed time into km/h and mph. A three-step
 * tapState cycle in onClick drives the button through Start, Finish and Again. A result under the
 * speed limit opens a save prompt, and onItemClick stores a row for the chosen entry of
 * bowlerItems in tbl_history. onCreate reads the pitch length once, from preferences for the
 * current game type, and warns when no bowlers or pitchers are stored yet.
 */
package com.minevo.speed.meter.video.speed.meter;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.b0_2;
import androidx.lifecycle.k_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import handlers.InsertClickListener;
import base.MeterTarget;

import ads.AdConfig;

import app.listeners.DialogClickListener;
import app.listeners.QuickTapRunnable;

import db.DbHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import callback.ItemClickHandler;

public class QuickTapMeaurment extends MeterTarget implements View.OnClickListener, ItemClickHandler {

    public static final int INITIAL_VALUE = 0;
    public String gameType;
    public int elapsedMillis;
    /**
     * Pitch length in metres; onCreate replaces this default with the stored value for the current
     * game type.
     */
    public float pitchMeter = 20.12f;
    public TextView speedText;
    public TextView timerText;
    public ImageView needleImage;
    public ObjectAnimator needleAnimator;
    /**
     * Tap cycle: 1 waits to start, 2 is timing and 3 shows the result; onClick only moves 1 to 2,
     * 2 to 3 and 3 to 1.
     */
    public int tapState = 1;
    public DbHelper dbHelper;
    /**
     * One-decimal strings from the last finished run, read by onItemClick when a row is saved.
     */
    public String speedKmh;
    public String speedMph;
    public b0_2 prefsManager;
    public Dialog bowlerDialog;
    /**
     * Posted on tickHandler when timing starts, and removed when it finishes and in onPause.
     */
    public final QuickTapRunnable tickRunnable = new QuickTapRunnable(this, 1);
    public ArrayList bowlerItems = new ArrayList();
    public int timerSeconds;
    public RecyclerView bowlerRecyclerView;
    public TextView pitchMeterText;
    public LinearLayout changeMeterLayout;
    public Button tapButton;
    public int timerMinutes;
    public final Handler tickHandler = new Handler();
    public long startTime = 0;
    public long elapsedTime = 0;
    public int timerMillis;
    public FrameLayout adContainer;
    public AdView adView;

    /**
     * Saves the last computed speed for the player at index i, which must be valid for
     * bowlerItems. The km/h and mph columns receive the formatted strings, not numbers.
     */
    @Override
    public final void onItemClick(int i) {
        if (bowlerDialog.isShowing()) {
            bowlerDialog.dismiss();
        }

        String selectedPlayer = (String) bowlerItems.get(i);
        String speedInKmh = speedKmh;
        String speedInMph = speedMph;

        // hh with a gives a 12-hour clock with an AM/PM marker; the month name and the marker
        // follow the device locale.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault());
        String currentDateTime = formatter.format(new Date());

        String currentGameType = gameType;

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", selectedPlayer);
        values.put("kmh", speedInKmh);
        values.put("mph", speedInMph);
        values.put("date_time", currentDateTime);
        // Fixed label that marks rows saved from this screen among other rows in tbl_history.
        values.put("record_type", "Quick Tap");
        values.put("game_type", currentGameType);
        database.insert("tbl_history", null, values);

        Toast.makeText(getApplicationContext(), "Data Saved.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final boolean onNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onClick(View v) {
        if (tapState == 1) {
            // uptimeMillis only moves forward, so changes to the wall clock can't distort the
            // measured interval.
            startTime = SystemClock.uptimeMillis();
            // A zero delay runs the first tick on the next pass of the message loop rather than
            // inline.
            tickHandler.postDelayed(tickRunnable, 0);
            tapState = 2;
            tapButton.setText("Finish");
            needleAnimator.start();
        } else if (tapState == 2) {
            // Take a snapshot of the elapsed time before the callback is removed, so the speed
            // uses the time reached at the tap.
            elapsedMillis = (int) elapsedTime;
            tickHandler.removeCallbacks(tickRunnable);

            // pitch length in feet divided by feet per km, over the elapsed time in hours, gives km/h
            float speedKmhCalc = (float) (pitchMeter * 3.28084) / 3282.0F
                    / (float) ((float) (elapsedMillis / 1000.0F - 0.005) / 3600.0);
            // Example: 20.12 m and 500 ms give 66.01 ft / 3282 = 0.02011 km over 0.495 s / 3600 =
            // 0.0001375 h, about 146.3 km/h, and 146.28 / 1.609 gives 90.9 mph. At exactly 5 ms
            // the divisor is zero and the float result is infinity. %.1f uses the default locale,
            // so the decimal separator may be a comma.
            speedMph = String.format("%.1f", (float) (speedKmhCalc / 1.609));
            speedKmh = String.format("%.1f", speedKmhCalc);

            // Infinity and anything at or above 170.3 km/h get the too-fast message and no save
            // prompt, though speedKmh and speedMph have already been updated.
            if (speedKmhCalc < 170.3F) {
                speedText.setText(speedKmh + " Km/h " + speedMph + " Mph");

                Dialog dialog = new Dialog(this);
                // The dialog has no title and a transparent window. Because it is not
                // cancelable, only No or Yes closes it.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(com.minevo.speed.meter.video.speed.meter.R.layout.save_confirmation_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                // No and Yes share DialogClickListener and are told apart by codes 2 and 3.
                dialog.findViewById(R.id.btnNo).setOnClickListener(new DialogClickListener(this, dialog, 2));
                dialog.findViewById(R.id.btnYes).setOnClickListener(new DialogClickListener(this, dialog, 3));
                dialog.show();
            } else {
                speedText.setText("You taped too fast!");
            }

            tapButton.setText("Again");
            tapState = 3;
            // Pause holds the needle where it stopped so the result stays on screen.
            needleAnimator.pause();
        } else if (tapState == 3) {
            tapState = 1;
            tapButton.setText("Start");
            // end jumps to the final 360 degrees, which looks the same as 0, so the needle appears
            // reset; the next start replays from 0.
            needleAnimator.end();
            speedText.setText("00.0 Km/h 00.0 Mph");
            timerText.setText("0:00:000 Secs");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.minevo.speed.meter.video.speed.meter.R.layout.activity_quick_tap_meaurment);

        setActionBar((Toolbar) findViewById(R.id.toolbar));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        adContainer = findViewById(R.id.ad_view_container);
        if (k_2.isNetworkConnected(this) && AdConfig.showBanner) {
            // Banner setup is deferred through the container's message queue and runs only when
            // online with banners enabled; code 0 selects the banner job, not the timer tick.
            adContainer.post(new QuickTapRunnable(this, 0));
        }

        dbHelper = new DbHelper(this);

        tapButton = findViewById(R.id.btnTap);
        tapButton.setOnClickListener(this);

        prefsManager = new b0_2(this);
        gameType = prefsManager.getGameType();

        pitchMeterText = findViewById(R.id.tvPitchMeter);

        if (gameType.equals("Cricket")) {
            // The 20.12 m fallback applies when nothing is stored; any game type other than
            // Cricket reads the baseball key.
            pitchMeter = ((SharedPreferences) prefsManager.g).getFloat("cricketMeter", 20.12F);
            pitchMeterText.setText(pitchMeter + " Meter");
        } else {
            pitchMeter = ((SharedPreferences) prefsManager.g).getFloat("baseballMeter", 20.12F);
            pitchMeterText.setText(pitchMeter + " Meter");
        }

        speedText = findViewById(R.id.tvSpeed);
        timerText = findViewById(R.id.tvTimer);
        needleImage = findViewById(R.id.ivNeedle);

        TextView gameTypeText = findViewById(R.id.tvGameType);
        gameTypeText.setText(gameType);
        changeMeterLayout = findViewById(R.id.llChangeMeter);

        // Linear and infinite, so the needle turns at a steady one revolution per 60 seconds until
        // paused or ended.
        needleAnimator = ObjectAnimator.ofFloat(needleImage, View.ROTATION, 0, 360).setDuration(60000);
        needleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        needleAnimator.setInterpolator(new LinearInterpolator());

        changeMeterLayout.setOnClickListener(new InsertClickListener(this, 4));

        if (gameType.equals("Cricket")) {
            // The database is checked once per creation, and the prompt appears only when the list
            // for the current game type is empty.
            if (dbHelper.getBowlers().size() == 0) {
                showInfoDialog("Your current game type is cricket. \nNot found any bowlers detail so, first to add bowler detail.", "Add Bowler");
            }
        } else {
            if (dbHelper.getPitchers().size() == 0) {
                showInfoDialog("Your current game type is baseball. \nNot found any pitcher detail so, first to add pitcher detail.", "Add Pitcher");
            }
        }
    }

    /**
     * Builds a prompt that can't be cancelled, with a custom message and button label; only its
     * Yes button is wired, with code 0.
     */
    public final void showInfoDialog(String message, String buttonText) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(com.minevo.speed.meter.video.speed.meter.R.layout.check_bowler_deatil_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        ((TextView) dialog.findViewById(R.id.tvInfo)).setText(message);
        ((TextView) dialog.findViewById(R.id.tvButtonText)).setText(buttonText);
        dialog.findViewById(R.id.btnYes).setOnClickListener(new DialogClickListener(this, dialog, 0));
        dialog.show();
    }

    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Stops timer ticks while the screen is hidden; tapState is left as it was.
        tickHandler.removeCallbacks(tickRunnable);
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
