/*
 * Robolectric tests of the home screen and of the settings, tips, diet and warm-up screens. Home's
 * behaviour depends on the MySharedPref preferences (the chosen game type and lengths), the
 * isPremium flag, the granted video permission and AdConfig's interstitial switch, so each test
 * sets these before building the activity. Settings writes the game type and a length per type,
 * which the measuring screens read back as pitchMeter. The remaining tests check the tips
 * spinner's text for each unit and that the diet and warm-up screens close on Up.
 */
package com.minevo.speed.meter.video.speed.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.minevo.speed.meter.video.speed.meter.AdsIntegration.ExitScreen;
import com.minevo.speed.meter.video.speed.meter.AdsIntegration.PurchaseActivity;

import ads.AdConfig;
import ads.InterstitialCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeAndSettingsTest {
    /**
     * The runtime permission name for reading videos.
     */
    private static final String VIDEO = "android.permission.READ_MEDIA_VIDEO";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetAds() {
        // AdConfig's fields are static, so each test starts with interstitials off and the shown
        // count at 0.
        AdConfig.showInterstitial = false;
        AdConfig.interstitialShownCount = 0;
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstStartAsksGameTypeThenPermission() {
        // The controller is kept so the activity can be destroyed later in the test.
        var c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = c.get();
        idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With no game type stored, home shows its game type dialog first and holds back the
        // permission request until a type is picked.
        assertNull(shadowOf(home).getLastRequestedPermission());
        // Setup registers home's install listener with the update manager's registry, and destroy
        // must remove it, as checked after c.destroy().
        assertTrue(home.appUpdateManager.registry.listeners.contains(home.installListener));
        dialog.findViewById(R.id.rlCricketType).performClick();
        assertEquals("Cricket", prefs().getString("gameType", ""));
        assertFalse(dialog.isShowing());
        // Picking Cricket stores the type, dismisses the dialog and then asks for
        // READ_MEDIA_VIDEO.
        assertEquals(VIDEO, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        c.destroy();
        assertFalse(home.appUpdateManager.registry.listeners.contains(home.installListener));

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the type stored, a second home shows no new dialog (the latest is still the first
        // one) but asks for the permission again while it is not granted; once the permission is
        // granted, no request is made.
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
        assertEquals(VIDEO, shadowOf(again).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(VIDEO);
        MainActivity granted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void menuButtonsOpenTheirScreens() {
        prefs().edit().putString("gameType", "Baseball").commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Discards any activity already started during setup, so each next() call below returns
        // the one its click started.
        shadowOf(home).getNextStartedActivity();
        // ids and screens are parallel arrays: the button at index i must open the screen at the
        // same index.
        int[] ids = {R.id.btnQuickTapMeasurement, R.id.btnVideoMeasurement, R.id.btnBowlerDetail,
                R.id.btnHistory, R.id.btnBowlerReport, R.id.btnSetting, R.id.btnBowlingTips,
                R.id.btnBowlerDietPlan, R.id.btnBowlerWorkout};
        Class<?>[] screens = {QuickTapMeaurment.class, SelectVideoActivity.class,
                BowlerDetailActivity.class, HistoryActivity.class, BowlerReportActivity.class,
                SettingActivity.class, BowlingTipActivity.class, DietPlanActivity.class,
                WarmUpAndWorkoutActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), next(home));
        }
    }

    @Test
    public void menuWithLoadedInterstitialOpensScreenAfterDismissal() {
        prefs().edit().putString("gameType", "Cricket").commit();
        shadowOf(app).grantPermissions(VIDEO);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        FullScreenContentCallback[] appCallback = new FullScreenContentCallback[1];
        // A stub InterstitialAd captures the app's FullScreenContentCallback, which the test then
        // fires by hand in place of a real ad.
        new InterstitialCallback(home, 1).onAdLoaded(new InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                appCallback[0] = callback;
            }
        });
        home.findViewById(R.id.btnBowlerReport).performClick();
        // With an ad loaded, the click starts nothing; the target screen opens only when the ad is
        // dismissed, and the shown count rises to 1.
        assertNull(shadowOf(home).getNextStartedActivity());
        appCallback[0].onAdDismissedFullScreenContent();
        assertEquals(BowlerReportActivity.class.getName(), next(home));
        assertEquals(1, AdConfig.interstitialShownCount);
    }

    @Test
    public void backOpensPurchaseWhenUnpaidAndExitWhenPaid() {
        prefs().edit().putString("gameType", "Cricket").commit();
        shadowOf(app).grantPermissions(VIDEO);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.onBackPressed();
        assertEquals(PurchaseActivity.class.getName(), next(home));
        // The premium flag is read at each back press, so writing it between presses switches the
        // target from purchase to exit; home is not finished either way.
        app.getSharedPreferences("isPremium_const", Context.MODE_PRIVATE).edit()
                .putBoolean("isPremium", true).commit();
        home.onBackPressed();
        assertEquals(ExitScreen.class.getName(), next(home));
        assertFalse(home.isFinishing());
    }

    @Test
    public void settingsStoresTypeAndLengthReadByMeasuringScreens() {
        prefs().edit().putString("gameType", "Cricket").commit();
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(R.drawable.ic_check_circle, resOf(s.cricketIcon));
        s.baseballLayout.performClick();
        assertEquals("Baseball", prefs().getString("gameType", ""));
        assertEquals(R.drawable.ic_check_circle, resOf(s.baseballIcon));
        // The length goes into the baseball field because Baseball has just been chosen, and both
        // measuring screens then read 18.5 as their pitchMeter; 18.5 is exact as a float, so a
        // zero delta works.
        s.baseballMeterInput.setText("18.5");
        s.saveButton.performClick();
        assertTrue(s.isFinishing());
        assertEquals(18.5f, Robolectric.buildActivity(QuickTapMeaurment.class).setup().get().pitchMeter, 0);
        assertEquals(18.5f, Robolectric.buildActivity(ImportVideoActivity.class).setup().get().pitchMeter, 0);
    }

    private static int resOf(ImageView v) {
        // The drawable's source resource id, as recorded by Robolectric, identifies which icon is
        // showing.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsRejectsEmptyAndNonPositiveLengths() {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // An empty field is refused with an error, and nothing is saved.
        s.baseballMeterInput.setText("");
        s.saveButton.performClick();
        assertEquals("Please enter value.", s.baseballMeterInput.getError().toString());
        assertFalse(s.isFinishing());
        assertFalse(prefs().contains("cricketMeter"));
        // Zero and negative lengths are both refused; the error lands on the cricket field, and
        // neither length is stored.
        s.baseballMeterInput.setText("0");
        s.cricketMeterInput.setText("-3");
        s.saveButton.performClick();
        assertEquals("Please enter value grater 1.", s.cricketMeterInput.getError().toString());
        assertFalse(prefs().contains("cricketMeter"));
        assertFalse(prefs().contains("baseballMeter"));
        s.cricketMeterInput.setText(".");
        // Clearing the error first means the assertion below can only pass if the save sets the
        // error again for ".".
        s.cricketMeterInput.setError(null);
        s.baseballMeterInput.setText("18");
        s.saveButton.performClick();
        assertEquals("Please enter value grater 1.", s.cricketMeterInput.getError().toString());
        assertFalse(prefs().contains("cricketMeter"));
    }

    @Test
    public void tipsShowEachUnitAndTabsSwitchPanels() {
        BowlingTipActivity t = Robolectric.buildActivity(BowlingTipActivity.class).setup().get();
        // Each string is the five tip texts joined without separators, one string per spinner
        // position.
        String[] rows = {"22 yards19.3 yards24.6 yards3.33 yards4 yards",
            "20.12 meters17.68 meters22.56 meters3.05 meters3.66 meters",
            "66 feet58 feet74 feet10 feet12  feet", "26 steps23 steps29 steps4 steps4.75 steps"};
        for (int i = 0; i < rows.length; i++) {
            t.sizeSpinner.setSelection(i);
            // Idling runs the spinner's selection callback, which Android delivers through the
            // looper, before the texts are read.
            idle();
            assertEquals(rows[i], "" + t.tipText1.getText() + t.tipText2.getText()
                    + t.tipText3.getText() + t.tipText4.getText() + t.tipText5.getText());
        }
        // The pitcher tab hides the cricket panel and shows the baseball one; the bowler tab
        // brings the cricket panel back.
        t.findViewById(R.id.llPitcherDetail).performClick();
        assertEquals(View.GONE, t.cricketPanel.getVisibility());
        assertEquals(View.VISIBLE, t.baseballPanel.getVisibility());
        t.findViewById(R.id.llBowlerDetail).performClick();
        assertEquals(View.VISIBLE, t.cricketPanel.getVisibility());
    }

    @Test
    public void dietAndWarmUpCloseOnUp() {
        // A raw Class array; each screen must finish when the Up menu item (android.R.id.home) is
        // clicked.
        for (Class<Activity> c : new Class[]{DietPlanActivity.class, WarmUpAndWorkoutActivity.class}) {
            Activity a = Robolectric.buildActivity(c).setup().get();
            assertTrue(shadowOf(a).clickMenuItem(android.R.id.home));
            assertTrue(a.isFinishing());
        }
    }
}
