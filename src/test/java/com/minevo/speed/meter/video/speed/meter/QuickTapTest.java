/*
 * Drives the Quick Tap screen opened from home. A tap is timed between a Start and a Finish click,
 * and the tests check the speed shown, the players offered for saving and the row written to
 * tbl_history. Each test starts home with a game type picked in the first-run dialog, inserts
 * players straight into the database, then opens Quick Tap from the intent home starts. The paused
 * main looper clock moves by exactly the wait given to tap, and that wait sets the expected
 * speeds. Cricket lists rows of tbl_bowler, Baseball rows of tbl_pitcher.
 */
package com.minevo.speed.meter.video.speed.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.time.Duration;

import db.DbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.AdConfig;

/** Quick Tap from home: a timed tap turned into km/h and mph and saved for a player. */
@RunWith(RobolectricTestRunner.class)
public class QuickTapTest {

    /**
     * Set by startHome and used by the helpers that open Quick Tap and write players, so startHome
     * must run first in every test.
     */
    private MainActivity home;

    @Before
    public void setUp() {
        // These ad flags are static, so they are set off before every test and each test starts
        // from the same settings.
        AdConfig.showBanner = false;
        AdConfig.showInterstitial = false;
        // Needle frames at vsync times; unpaused, each frame moves the clock on and a tap lasts 2 min.
        ShadowChoreographer.setPaused(true);
    }

    /** Home as a new user, who picks the game type in the first-run dialog. */
    private void startHome(int typeRow) {
        // A fresh home activity opens a first-run dialog for the game type. Clicking the given row
        // picks the type for every screen opened afterwards.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(typeRow).performClick();
    }

    private QuickTapMeaurment openQuickTap() {
        // Quick Tap is reached only through the intent the home button starts, and it is built
        // from that intent so any extras come along.
        home.findViewById(R.id.btnQuickTapMeasurement).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(QuickTapMeaurment.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(QuickTapMeaurment.class, next).setup().get();
    }

    private void addPlayer(String table, String name) {
        // Only the name column is filled, and the screens under test need nothing more to list the
        // player.
        ContentValues values = new ContentValues();
        values.put("name", name);
        DbHelper db = new DbHelper(home);
        db.getWritableDatabase().insert(table, null, values);
        // Closed at once, since the screen under test opens its own helper.
        db.close();
    }

    /** Start, wait ms, Finish; returns the speed text. */
    private String tap(QuickTapMeaurment screen, long ms) {
        TextView button = screen.findViewById(R.id.btnTap);
        // The first click starts the timer and the needle. idleFor then moves the clock by ms, so
        // the timer text ends in that exact number, for example "500 Secs" after a 500 ms wait.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        assertTrue(text(screen.timerText).endsWith(ms + " Secs"));
        assertTrue(screen.needleAnimator.isStarted());
        // The second click finishes the tap, relabels the button Again and writes the speed that
        // is returned.
        button.performClick();
        assertEquals("Again", text(button));
        return text(screen.speedText);
    }

    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void timedTapIsSavedForPickedBowler() {
        startHome(R.id.rlCricketType);
        QuickTapMeaurment screen = openQuickTap();
        assertEquals("Cricket", text(screen.findViewById(R.id.tvGameType)));
        // A new user's Cricket length reaches this screen as 20.12 m.
        assertEquals("20.12 Meter", text(screen.pitchMeterText));
        // With no player stored, the screen opens a prompt that can't be cancelled. Yes on it
        // starts BowlerDetailActivity and closes Quick Tap.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(prompt).isCancelable());
        prompt.findViewById(R.id.btnYes).performClick();
        assertEquals(BowlerDetailActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // A pitcher is added too, to show that the Cricket list leaves it out.
        addPlayer("tbl_pitcher", "Pitcher P");
        addPlayer("tbl_bowler", "Bowler A");
        addPlayer("tbl_bowler", "Bowler B");
        screen = openQuickTap();
        // 20.12 m over 0.495 s is 40.65 m/s, which is 146.3 km/h, and 146.3 divided by 1.609 gives
        // 90.9 mph.
        assertEquals("146.3 Km/h 90.9 Mph", tap(screen, 500));
        // Yes on the save prompt opens bowlerDialog with the player list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        ViewGroup rows = ListRows.of(screen.bowlerDialog.findViewById(R.id.bowlerList));
        assertEquals(2, rows.getChildCount());
        assertEquals("Bowler A", text(rows.getChildAt(0).findViewById(R.id.tvBName)));
        // Clicking the second row's rlMainView saves the tap for Bowler B, shows the toast and
        // closes the dialog.
        rows.getChildAt(1).findViewById(R.id.rlMainView).performClick();
        assertEquals("Data Saved.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.bowlerDialog.isShowing());

        // The five saved values are joined with '|' in SQL so that one string comparison checks
        // them all. date_time is read on its own because it depends on the clock.
        Cursor c = screen.dbHelper.getReadableDatabase().rawQuery("SELECT name || '|' || kmh || '|' || mph"
                + " || '|' || record_type || '|' || game_type, date_time FROM tbl_history", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("Bowler B|146.3|90.9|Quick Tap|Cricket", c.getString(0));
        // date_time must be two digits, a dash, a word, a dash and a four-digit year, then hh:mm
        // and a word.
        assertTrue(c.getString(1).matches("\\d\\d-\\w+-\\d{4} \\d\\d:\\d\\d \\w+"));
        c.close();
    }

    @Test
    public void tooFastTapOffersNoSaveAndAgainResets() {
        // With Baseball picked, the save list offers only the pitcher.
        startHome(R.id.rlBaseballType);
        addPlayer("tbl_bowler", "Bowler A");
        addPlayer("tbl_pitcher", "Pitcher P");
        QuickTapMeaurment screen = openQuickTap();
        // 20.12 m in 431 ms is 169.97 km/h (shown, save offered); in 430 ms 170.37 km/h (too fast).
        assertEquals("170.0 Km/h 105.6 Mph", tap(screen, 431));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        ViewGroup rows = ListRows.of(screen.bowlerRecyclerView);
        assertEquals(1, rows.getChildCount());
        assertEquals("Pitcher P", text(rows.getChildAt(0).findViewById(R.id.tvBName)));
        // Picking the pitcher saves this tap. The latest dialog is then recorded to show that the
        // too-fast run opens none.
        rows.getChildAt(0).findViewById(R.id.rlMainView).performClick();
        Dialog latest = ShadowDialog.getLatestDialog();
        // Again clears the finished tap so that tap can start a new one.
        screen.tapButton.performClick();
        assertEquals("You taped too fast!", tap(screen, 430));
        // A too-fast tap shows a warning in place of the speed and opens no save prompt, so the
        // latest dialog is unchanged.
        assertEquals(latest, ShadowDialog.getLatestDialog());
        // Pressing Again after a too-fast tap resets the button label, speed text and timer to
        // their start values.
        screen.tapButton.performClick();
        assertEquals("Start|00.0 Km/h 00.0 Mph|0:00:000 Secs",
                text(screen.tapButton) + "|" + text(screen.speedText) + "|" + text(screen.timerText));
    }

    @Test
    public void changedLengthIsUsedByNextFinish() {
        startHome(R.id.rlCricketType);
        addPlayer("tbl_bowler", "Bowler A");
        QuickTapMeaurment screen = openQuickTap();
        // llChangeMeter opens a dialog whose input starts with the current length.
        screen.findViewById(R.id.llChangeMeter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextInputEditText input = dialog.findViewById(R.id.edBowlerMeter);
        assertEquals("20.12", input.getText().toString());
        // An empty string and a lone dot are both refused with the same error, and the dialog
        // stays open.
        for (String bad : new String[] {"", "."}) {
            input.setText(bad);
            // Clearing the error before each try ensures the check sees an error set by this click
            // and not one left from the last.
            input.setError(null);
            dialog.findViewById(R.id.btnYes).performClick();
            assertEquals("Please enter value.", input.getError().toString());
            assertTrue(dialog.isShowing());
        }
        input.setText("18.44");
        // A valid length closes the dialog and replaces the shown length at once.
        dialog.findViewById(R.id.btnYes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("18.44 Meter", text(screen.pitchMeterText));
        // 18.44 m over 0.495 s is about 134.1 km/h.
        assertEquals("134.1 Km/h 83.3 Mph", tap(screen, 500));
    }
}
