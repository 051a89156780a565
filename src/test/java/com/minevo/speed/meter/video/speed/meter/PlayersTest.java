/*
 * Drives the bowler and pitcher screens under Robolectric. It checks that entries saved through
 * the insert forms show up as list rows, and that a blank form stores nothing. Each test opens the
 * list screen, then follows the intent its add button starts into a real form activity. It fills
 * the form with fill and pick, then walks the list screen through stop and restart before reading
 * the rows laid out by ListRows. Both forms and both row layouts share the same view ids, so one
 * fill and one assertRow serve bowlers and pitchers alike.
 */
package com.minevo.speed.meter.video.speed.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import db.DbHelper;

/** Players: the bowler and pitcher lists and the two forms that add to them. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    @Test
    public void bowlerAddedThroughFormShowsInList() {
        // setup() runs create, start and resume, so the empty-state text and the empty list are
        // already in place for the first checks.
        ActivityController<BowlerDetailActivity> detail =
                Robolectric.buildActivity(BowlerDetailActivity.class).setup();
        BowlerDetailActivity screen = detail.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvNoBowler).getVisibility());
        assertEquals(0, rows(screen, R.id.rvBowlerDetails).getChildCount());

        Activity form = openForm(screen, R.id.addBowler, InsertBowlerDetailsActivity.class);
        fill(form, "Ravi", "24", "Spin Bowling", "Left Arm");
        // A complete form saves, shows the toast and finishes itself in the same click.
        form.findViewById(R.id.btnInsert).performClick();
        assertTrue(form.isFinishing());
        assertEquals("Data Saved.", ShadowToast.getTextOfLatestToast());

        // The list is read again only after the screen passes through pause, stop, restart, start
        // and resume, the path it takes when the form on top of it closes. The saved row has to
        // appear through that return.
        detail.pause().stop().restart().start().resume();
        View row = rows(screen, R.id.rvBowlerDetails).getChildAt(0);
        assertEquals(1, rows(screen, R.id.rvBowlerDetails).getChildCount());
        // The first row is numbered "Bowler 1", and its other four texts follow the order
        // assertRow reads them in.
        assertRow(row, "Bowler 1", "Ravi", "24", "Spin Bowling", "Left Arm");
        assertEquals(View.GONE, screen.findViewById(R.id.tvNoBowler).getVisibility());
    }

    @Test
    public void pitcherAddedThroughFormShowsInList() {
        ActivityController<BowlerDetailActivity> detail =
                Robolectric.buildActivity(BowlerDetailActivity.class).setup();
        BowlerDetailActivity screen = detail.get();
        // Clicking llPitcherDetail brings up the rlPitcher section together with its empty-state
        // text.
        screen.findViewById(R.id.llPitcherDetail).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlPitcher).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvNoPitcher).getVisibility());

        Activity form = openForm(screen, R.id.addPitcher, InsertPitcherDetailsActivity.class);
        // The pitcher form is filled through the same view ids as the bowler form, so "Left" and
        // "Right" go into its two dropdowns.
        fill(form, "Sam", "30", "Left", "Right");
        form.findViewById(R.id.btnInsert).performClick();
        assertTrue(form.isFinishing());

        detail.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlPitcher).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tvNoPitcher).getVisibility());
        assertEquals(1, rows(screen, R.id.rvPitcherDetails).getChildCount());
        assertRow(rows(screen, R.id.rvPitcherDetails).getChildAt(0),
                "Pitcher 1", "Sam", "30", "Left", "Right");
        // A saved pitcher must not reach the bowler list, which stays empty.
        assertEquals(0, rows(screen, R.id.rvBowlerDetails).getChildCount());
    }

    @Test
    public void emptyFieldsShowErrorsAndStoreNothing() {
        InsertBowlerDetailsActivity form =
                Robolectric.buildActivity(InsertBowlerDetailsActivity.class).setup().get();
        // Insert on a blank form sets all three errors at once rather than stopping at the first,
        // and the form stays open.
        form.findViewById(R.id.btnInsert).performClick();
        assertEquals("Please enter name.", error(form.nameLayout));
        assertEquals("Please enter age.", error(form.ageLayout));
        assertEquals("Please select type.", error(form.typeLayout));
        assertFalse(form.isFinishing());

        // Name and type given, age still empty: only the age error stays.
        form.nameInput.setText("Ravi");
        pick(form, R.id.atBowlerType, "Fast Bowling");
        form.findViewById(R.id.btnInsert).performClick();
        assertNull(error(form.nameLayout));
        assertEquals("Please enter age.", error(form.ageLayout));
        assertNull(error(form.typeLayout));
        assertFalse(form.isFinishing());
        // A fresh DbHelper on the form's context reads the same database, which proves that
        // neither failed attempt wrote a bowler.
        assertEquals(0, new DbHelper(form).getBowlers().size());
    }

    /**
     * Clicks the add button and checks that the next started intent targets formClass. It then
     * builds that activity from this very intent, so any extras it carries reach the form.
     */
    private static Activity openForm(Activity screen, int addButton, Class<? extends Activity> formClass) {
        screen.findViewById(addButton).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(formClass.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(formClass, intent).setup().get();
    }

    /**
     * Name and age are set as plain text, while type and style go through pick because those
     * dropdowns refuse typed input.
     */
    private static void fill(Activity form, String name, String age, String type, String style) {
        ((TextView) form.findViewById(R.id.edBowlerName)).setText(name);
        ((TextView) form.findViewById(R.id.edBowlerAge)).setText(age);
        pick(form, R.id.atBowlerType, type);
        pick(form, R.id.atBowlerStyle, style);
    }

    /** Taps the dropdown field, which can't be typed into, then the entry of the whole list it opens. */
    private static void pick(Activity form, int id, String entry) {
        AutoCompleteTextView dropdown = form.findViewById(id);
        // A null key listener means the field can't be typed into, and the test fails if the form
        // ever makes it editable.
        assertNull(dropdown.getKeyListener());
        dropdown.performClick();
        // The popup is shown through the main looper, so the looper must run idle before the popup
        // window can be fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // Every dropdown used here offers exactly two entries, which is the whole list with no
        // filtering by the current text.
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).clickFirstItemContainingText(entry);
        assertEquals(entry, dropdown.getText().toString());
    }

    /** The error shown below a form field, or null. */
    private static String error(ViewGroup layout) {
        // On a layout with no children, getChildAt(-1) gives null, and the count check below
        // short-circuits before that null is used.
        View last = layout.getChildAt(layout.getChildCount() - 1);
        // Only a visible last child that is not the sole child counts as an error. A layout
        // holding just its field, or one whose error view is hidden, yields null.
        return layout.getChildCount() > 1 && last.getVisibility() == View.VISIBLE
                ? ((TextView) last).getText().toString() : null;
    }

    private static ViewGroup rows(Activity screen, int list) {
        // The list is laid out first so that its rows exist as children to count.
        return ListRows.of(screen.findViewById(list));
    }

    private static void assertRow(View row, String... texts) {
        // Texts are matched by position to count, name, age, type and style, so fewer than five
        // texts throws ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.tvCount, R.id.tvBName, R.id.tvAge, R.id.tvBowlerType, R.id.tvBowlerStyle};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) row.findViewById(ids[i])).getText().toString());
        }
    }
}
