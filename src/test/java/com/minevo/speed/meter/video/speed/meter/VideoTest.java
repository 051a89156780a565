/*
 * Exercises the video flow. SelectVideoActivity lists device videos from a media content provider
 * once the read permission is granted. ImportVideoActivity plays the picked video, lets the user
 * mark a release point and a reach point, and saves the resulting speed for a bowler. setUp points
 * the shared static selectedVideoUri at a fake 5000 ms media file and stores Cricket with a 20 m
 * length in preferences. Playback tests bring the surface up and fire the prepared listener
 * through surfaceUp before using any control, and drag acts as a seek-bar release.
 */
package com.minevo.speed.meter.video.speed.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import db.DbHelper;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /** Two videos and one of no length. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Holds the most recent cursor so the test can check that the activity closed it after
         * reading.
         */
        static MatrixCursor last;
        /**
         * Answers every query, whatever the uri or selection, with the same three rows. The
         * columns are a display name, a duration in ms and a _data path.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = last = new MatrixCursor(new String[] {"_display_name", "duration", "_data"});
            c.addRow(new Object[] {"short.mp4", "125000", "/sdcard/short.mp4"});
            // This zero-length row is there to be left out of the list.
            c.addRow(new Object[] {"empty.mp4", "0", "/sdcard/empty.mp4"});
            c.addRow(new Object[] {"long.mp4", "3725000", "/sdcard/long.mp4"});
            return c;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * The Robolectric application, used for preferences, the fake media registry and DbHelper.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // selectedVideoUri is static and the first test overwrites it with a picked video, so it
        // is set again before every test.
        SelectVideoActivity.selectedVideoUri = Uri.parse("/sdcard/throw.mp4");
        // Registers a 5000 ms duration with no preparation delay for this path, so the fake
        // MediaPlayer can prepare and reports 5000 ms as its length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, SelectVideoActivity.selectedVideoUri),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        // commit writes synchronously, so the values are in place before any activity reads them;
        // 20f later shows as "20.0 Meter".
        context.getSharedPreferences("MySharedPref", 0).edit()
                .putString("gameType", "Cricket").putFloat("cricketMeter", 20f).commit();
    }

    @Test
    public void videoListAsksPermissionThenListsVideosAndOpensPicked() {
        // Registers the fake provider under the "media" authority, where MediaStore queries are
        // sent.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Only long.mp4 gets a frame at time 1, so only its row can get a bitmap thumbnail.
        ShadowMediaMetadataRetriever.addFrame("/sdcard/long.mp4", 1L,
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // Any AsyncTask work the screen starts then runs synchronously on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        var controller = Robolectric.buildActivity(SelectVideoActivity.class).setup();
        SelectVideoActivity activity = controller.get();
        String permission = "android.permission.READ_MEDIA_VIDEO";
        // The permission is asked for during setup, and the list stays empty until it is granted.
        assertEquals(permission, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, activity.videoItems.size());

        // After the grant, pausing and resuming makes the screen query again, and idle runs
        // whatever that posted.
        shadowOf(activity.getApplication()).grantPermissions(permission);
        controller.pause().resume();
        idle();

        ViewGroup rows = ListRows.of(activity.videoList);
        // Of the three provider rows, only the two with a length appear, in provider order: short,
        // then long.
        assertEquals(2, rows.getChildCount());
        View longRow = rows.getChildAt(1);
        // 125000 ms is 2 min 5 s and shows as "02:05". 3725000 ms is 1 h 2 min 5 s and adds an
        // hour field, "01:02:05".
        assertEquals("02:05", text(rows.getChildAt(0).findViewById(R.id.tvDuration)));
        assertEquals("long.mp4", text(longRow.findViewById(R.id.tvTitle)));
        assertEquals("01:02:05", text(longRow.findViewById(R.id.tvDuration)));
        assertTrue(((ImageView) longRow.findViewById(R.id.ivThumb)).getDrawable() instanceof BitmapDrawable);
        assertTrue(MediaStoreProvider.last.isClosed());

        // Clicking a row stores its _data path in the static selectedVideoUri and starts
        // ImportVideoActivity.
        longRow.findViewById(R.id.rlMainView).performClick();
        assertEquals(ImportVideoActivity.class.getName(), next(activity));
        assertEquals(Uri.parse("/sdcard/long.mp4"), SelectVideoActivity.selectedVideoUri);
    }

    @Test
    public void releaseAndReachSaveVideoTapForPickedBowler() {
        // A bowler is stored first, so the save list later shows Ravi as its first row.
        new DbHelper(context).getWritableDatabase().execSQL("INSERT INTO tbl_bowler (name) VALUES ('Ravi')");
        ImportVideoActivity activity = startPlayback();
        assertEquals("20.0 Meter", text(activity.pitchMeterView));
        // The registered 5000 ms shows as "00:05:00": minutes, seconds, then milliseconds padded
        // to two digits.
        assertEquals("00:05:00", text(activity.totalTimeView));

        // After one second of playback the seek bar has moved forward and trails the player by
        // under 100 ms. The current-time text is formatted from that same progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        int shown = activity.seekBar.getProgress();
        assertTrue(shown > 0 && activity.mediaPlayer.getCurrentPosition() - shown < 100);
        assertEquals(activity.formatTime(shown), text(activity.currentTimeView));

        activity.playPauseButton.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        // Pausing also switches the button image to ic_play.
        assertEquals(R.drawable.ic_play, shadowOf(activity.playPauseButton.getDrawable()).getCreatedFromResId());
        // While paused, a drag to 3000 ms followed by 100 ms of idle shows "00:03:00".
        drag(activity, 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("00:03:00", text(activity.currentTimeView));
        drag(activity, 1000);
        // Release is marked after a drag to 1000 ms. The seven step taps then leave the position
        // at 1300 ms, which the time text and the seek bar both report, with the millisecond field
        // printed in full as 300.
        activity.releasePointButton.performClick();
        for (View step : new View[] {activity.plus4Icon, activity.plus4Icon, activity.plus4Icon,
                activity.plus1Icon, activity.minus4Icon, activity.minus1Icon, activity.minus1Icon}) {
            tap(step);
        }
        assertEquals("00:01:300", text(activity.currentTimeView));
        assertEquals(1300, activity.seekBar.getProgress());
        drag(activity, 1500);
        // Reach is marked after a drag to 1500 ms, and the speed prompt that follows shows 153.1
        // km/h and 95.2 mph for the 20 m length.
        activity.reachPointButton.performClick();

        Dialog speed = ShadowDialog.getLatestDialog();
        assertEquals("153.1 Km/h 95.2 Mph", text(speed.findViewById(R.id.tvSpeedValue)));
        // Yes on the speed prompt shows the bowler list, and picking Ravi saves the shown speed
        // with Video Tap and Cricket.
        speed.findViewById(R.id.btnYes).performClick();
        ViewGroup names = ListRows.of(activity.bowlerRecyclerView);
        assertEquals("Ravi", text(names.getChildAt(0).findViewById(R.id.tvBName)));
        names.getChildAt(0).findViewById(R.id.rlMainView).performClick();
        assertEquals("Data Saved.", ShadowToast.getTextOfLatestToast());
        // The columns are joined in SQL so one value checks all five, and stringForQuery reads the
        // first column of the first row.
        assertEquals("Ravi 153.1 95.2 Video Tap Cricket", DatabaseUtils.stringForQuery(activity.dbHelper.getReadableDatabase(),
                "SELECT name||' '||kmh||' '||mph||' '||record_type||' '||game_type FROM tbl_history", null));
    }

    @Test
    public void reachWithoutReleaseOrOutOfRangeIsRefused() {
        // No bowler is stored, so an "Add Bowler" prompt opens with playback. It is kept to prove
        // that no other dialog appears later.
        ImportVideoActivity activity = startPlayback();
        Dialog noBowler = ShadowDialog.getLatestDialog();
        assertEquals("Add Bowler", text(noBowler.findViewById(R.id.tvButtonText)));
        // A reach before any release is refused with a toast.
        activity.reachPointButton.performClick();
        assertEquals("Enter The Release Point First.", ShadowToast.getTextOfLatestToast());

        activity.releasePointButton.performClick();
        // A reach at the very position of the release is refused as invalid. The next reach asks
        // for a release again, so the refusal also cleared the release.
        activity.reachPointButton.performClick();
        assertEquals("Invalid Reach Point.", ShadowToast.getTextOfLatestToast());
        activity.reachPointButton.performClick();
        assertEquals("Enter The Release Point First.", ShadowToast.getTextOfLatestToast());
        activity.releasePointButton.performClick();
        // One step forward from the release is still refused, and no speed prompt opens because
        // the latest dialog is still the bowler prompt.
        tap(activity.plus4Icon);
        activity.reachPointButton.performClick();
        assertEquals("Invalid Reach Point.", ShadowToast.getTextOfLatestToast());
        assertEquals(noBowler, ShadowDialog.getLatestDialog());
        activity.findViewById(R.id.llChangeMeter).performClick();
        Dialog length = ShadowDialog.getLatestDialog();
        TextView input = length.findViewById(R.id.edBowlerMeter);
        // A lone dot is refused with an error, and the shown length stays 20.0 m.
        input.setText(".");
        length.findViewById(R.id.btnYes).performClick();
        assertEquals("Please enter value.", input.getError().toString());
        assertEquals("20.0 Meter", text(activity.pitchMeterView));
        length.dismiss();

        // Yes on the bowler prompt starts BowlerDetailActivity and finishes the video screen.
        noBowler.findViewById(R.id.btnYes).performClick();
        assertEquals(BowlerDetailActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playbackStartsAgainAfterLeavingAndComingBack() {
        var controller = Robolectric.buildActivity(ImportVideoActivity.class).setup();
        ImportVideoActivity activity = surfaceUp(controller.get());
        // After the full pause-to-resume cycle the surface is brought up again by hand. The player
        // then plays, and the seek bar moves within a second.
        controller.pause().stop().restart().start().resume();
        surfaceUp(activity);
        assertTrue(activity.mediaPlayer.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(activity.seekBar.getProgress() > 0);
    }

    private ImportVideoActivity startPlayback() {
        return surfaceUp(Robolectric.buildActivity(ImportVideoActivity.class).setup().get());
    }

    /** Its surface comes up and the player posts that it is prepared. */
    private static ImportVideoActivity surfaceUp(ImportVideoActivity activity) {
        // Every callback on the fake holder is told of the activity's own surfaceHolder, as a real
        // surface would do when created.
        shadowOf(activity.surfaceView).getFakeSurfaceHolder().getCallbacks()
                .forEach(callback -> callback.surfaceCreated(activity.surfaceHolder));
        shadowOf(activity.mediaPlayer).invokePreparedListener();
        return activity;
    }

    private static void tap(View view) {
        view.performClick();
        // Each click is followed by running the main looper idle, so whatever the click posted
        // completes before the next step.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void drag(ImportVideoActivity activity, int toMs) {
        // Sets the progress, then calls onStopTrackingTouch as a lifted finger would, so the
        // activity seeks to toMs. idle then runs the work this posts.
        activity.seekBar.setProgress(toMs);
        shadowOf(activity.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(activity.seekBar);
        idle();
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
