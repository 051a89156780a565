/*
 * Robolectric tests of the history list and the bowler report, fed by rows inserted straight into
 * tbl_history. Each test saves rows, opens the screen from home with Cricket chosen, and reads
 * every list row as the texts of a fixed set of view ids joined by '|', comparing them with
 * expected strings. Clicking llBowlerDetail or llPitcherDetail switches either screen between the
 * Cricket and Baseball rows, and each screen shows its empty text when the chosen type has no
 * rows.
 */
package com.minevo.speed.meter.video.speed.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import db.DbHelper;

@RunWith(RobolectricTestRunner.class)
public class HistoryReportTest {

    /**
     * The order of ids here fixes the order of fields in each joined row string.
     */
    private static final int[] HISTORY = {R.id.tvBName, R.id.tvKMH, R.id.tvMph, R.id.tvType,
            R.id.tvDateTime, R.id.tvGameType};
    private static final int[] REPORT = {R.id.tvName, R.id.tvMinSpeed, R.id.tvAvgSpeed,
            R.id.tvMaxSpeed};

    @Test
    public void historyAndReportShowSavedRowsPerType() {
        save("Ali", "70.0", "43.5", "14-Dec-2026 10:15 AM", "Quick Tap", "Cricket");
        save("Sam", "120.5", "74.9", "16-Dec-2026 09:00 AM", "Video Tap", "Baseball");
        save("Ali", "90.0", "55.9", "15-Dec-2026 08:00 AM", "Video Tap", "Cricket");
        save("Ben", "75.0", "46.6", "14-Dec-2026 11:30 AM", "Video Tap", "Cricket");
        save("Ali", "81.0", "50.3", "14-Dec-2026 12:45 PM", "Quick Tap", "Cricket");
        save("Sam", "130.0", "80.8", "16-Dec-2026 01:05 PM", "Quick Tap", "Baseball");

        Activity history = open(R.id.btnHistory, HistoryActivity.class);
        // Of the six saved rows, the four Cricket ones appear, in the order they were saved rather
        // than sorted by their date field.
        assertEquals(View.GONE, history.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(Arrays.asList(
                "Ali|70.0|43.5|Quick Tap|14-Dec-2026 10:15 AM|Cricket",
                "Ali|90.0|55.9|Video Tap|15-Dec-2026 08:00 AM|Cricket",
                "Ben|75.0|46.6|Video Tap|14-Dec-2026 11:30 AM|Cricket",
                "Ali|81.0|50.3|Quick Tap|14-Dec-2026 12:45 PM|Cricket"),
                rows(history, R.id.rvHistoryList, HISTORY));
        TextView date = ((ViewGroup) history.findViewById(R.id.rvHistoryList)).getChildAt(0)
                .findViewById(R.id.tvDateTime);
        // The first row's date view must be at least as wide as its text measured with the view's
        // own paint, so the date is not clipped.
        assertTrue("date shown whole at a phone's width",
                date.getWidth() >= date.getPaint().measureText(date.getText().toString()));
        history.findViewById(R.id.llPitcherDetail).performClick();
        assertEquals(View.GONE, history.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(Arrays.asList(
                "Sam|120.5|74.9|Video Tap|16-Dec-2026 09:00 AM|Baseball",
                "Sam|130.0|80.8|Quick Tap|16-Dec-2026 01:05 PM|Baseball"),
                rows(history, R.id.rvHistoryList, HISTORY));

        Activity report = open(R.id.btnBowlerReport, BowlerReportActivity.class);
        assertEquals(View.GONE, report.findViewById(R.id.tvNoReport).getVisibility());
        // The report has one row per day of Cricket rows, giving the min, average and max km/h.
        // The first day has 70, 75 and 81, so the average is 226 / 3 = 75.33 to two places. A
        // single-row day gives 90 for all three, and whole values drop the ".0".
        assertEquals(Arrays.asList("14-Dec-2026|70|75.33|81", "15-Dec-2026|90|90|90"),
                rows(report, R.id.rvBowlerList, REPORT));
        report.findViewById(R.id.llPitcherDetail).performClick();
        // Baseball's one day has 120.5 and 130, which average to 250.5 / 2 = 125.25.
        assertEquals(Arrays.asList("16-Dec-2026|120.5|125.25|130"),
                rows(report, R.id.rvBowlerList, REPORT));
        report.findViewById(R.id.llBowlerDetail).performClick();
        // Switching back restores the two Cricket days.
        assertEquals(2, rows(report, R.id.rvBowlerList, REPORT).size());
    }

    @Test
    public void typeWithNoRowsShowsEmptyText() {
        // Only a Cricket row exists, so switching to Baseball leaves both screens empty.
        save("Ali", "70.0", "43.5", "14-Dec-2026 10:15 AM", "Quick Tap", "Cricket");

        Activity history = open(R.id.btnHistory, HistoryActivity.class);
        history.findViewById(R.id.llPitcherDetail).performClick();
        assertEquals(View.VISIBLE, history.findViewById(R.id.tvNoData).getVisibility());
        assertEquals(0, rows(history, R.id.rvHistoryList, HISTORY).size());

        Activity report = open(R.id.btnBowlerReport, BowlerReportActivity.class);
        report.findViewById(R.id.llPitcherDetail).performClick();
        assertEquals(View.VISIBLE, report.findViewById(R.id.tvNoReport).getVisibility());
        assertEquals(0, rows(report, R.id.rvBowlerList, REPORT).size());
    }

    private static void save(String name, String kmh, String mph, String dateTime,
            String recordType, String gameType) {
        // Keys must match the tbl_history column names; values are stored as text exactly as the
        // screens are expected to show them.
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("kmh", kmh);
        values.put("mph", mph);
        values.put("date_time", dateTime);
        values.put("record_type", recordType);
        values.put("game_type", gameType);
        // A fresh helper is used for each row and closed after the insert, so the screens open the
        // database themselves.
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication());
        db.getWritableDatabase().insert("tbl_history", null, values);
        db.close();
    }

    /** Home, with a game type chosen, and a click on one of its buttons. */
    private static Activity open(int buttonId, Class<? extends Activity> target) {
        // With a game type already stored, home skips its game type dialog, and the button click
        // gives the next started activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("MySharedPref", 0).edit()
                .putString("gameType", "Cricket").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(buttonId).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(target, next).setup().get();
    }

    private static List<String> rows(Activity activity, int listId, int[] ids) {
        ViewGroup list = activity.findViewById(listId);
        // The row views are taken from the container that ListRows.of gives for the list, one
        // child per row.
        ViewGroup container = ListRows.of(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            String row = "";
            for (int id : ids) {
                TextView text = container.getChildAt(i).findViewById(id);
                // Each row joins the texts of ids in order, with '|' between them and none before
                // the first.
                row += (row.isEmpty() ? "" : "|") + text.getText();
            }
            rows.add(row);
        }
        return rows;
    }
}
