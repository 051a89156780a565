/*
 * Robolectric tests of the launch path and of the purchase and exit screens, built on the Firebase
 * Realtime Database and the static switches in AdConfig. Each test starts from an emptied remote
 * node with ads switched off, optionally seeds two app entries, and launches the splash screen.
 * The splash screen then applies one entry's settings to AdConfig, raises that entry's install
 * count, and starts either home (paid) or the purchase screen (unpaid). The premium flag lives in
 * the isPremium_const preferences; setPaid writes it and paid reads it back. The remaining tests
 * drive the purchase screen's buttons and results and the exit screen's ad choice and buttons.
 */
package com.minevo.speed.meter.video.speed.meter.AdsIntegration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.minevo.speed.meter.video.speed.meter.MainActivity;
import com.minevo.speed.meter.video.speed.meter.R;

import ads.AdConfig;
import i2.f_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchPurchaseExitTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Setting the node to null through updateChildren deletes it, so seeds from an earlier
        // test cannot leak in; AdConfig's statics are cleared for the same reason.
        FirebaseDatabase.getInstance().getReference().updateChildren(Collections.singletonMap("MegatronApps", null));
        AdConfig.showBanner = AdConfig.showInterstitial = AdConfig.showNative = false;
        AdConfig.interstitialCount = AdConfig.interstitialShownCount = 0;
    }

    private static void seed() {
        // Only k1's values are expected to reach AdConfig (showNative stays false even though k0
        // sets it to true), so k0 stands for another app's entry that must be ignored.
        FirebaseDatabase.getInstance().getReference().child("MegatronApps").updateChildren(Map.of(
                "k0", Map.of("appName", "Other", "showNative", true),
                "k1", Map.of("appName", "BowlingSpeedMeter", "showBanner", true, "showInterstitial", true,
                        "showNative", false, "interstitialCount", 3, "installCount", 5)));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling lets the database callbacks and any posted activity start run before the splash
        // is expected to have finished.
        idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private void setPaid() {
        // commit writes synchronously, unlike apply, so the flag is in place before the activity
        // reads it.
        app.getSharedPreferences("isPremium_const", Context.MODE_PRIVATE).edit().putBoolean("isPremium", true).commit();
    }

    private boolean paid() {
        return app.getSharedPreferences("isPremium_const", Context.MODE_PRIVATE).getBoolean("isPremium", false);
    }

    private static Object installCount() {
        // A one-slot array lets the anonymous listener hand back its result; idling runs the
        // callback before the slot is read, and the slot stays null if no value arrives.
        Object[] out = new Object[1];
        FirebaseDatabase.getInstance().getReference().child("MegatronApps/k1/installCount")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    public void onDataChange(DataSnapshot s) {
                        out[0] = s.getValue(Object.class);
                    }

                    public void onCancelled(DatabaseError e) {
                    }
                });
        idle();
        return out[0];
    }

    @Test
    public void paidLaunchEndsOnHomeWithAdsOff() {
        seed();
        setPaid();
        assertEquals(MainActivity.class.getName(), launch());
        // Paid users get no banner or interstitial, even though k1 turns both on.
        assertFalse(AdConfig.showBanner || AdConfig.showInterstitial);
    }

    @Test
    public void adSettingsReachAdConfigAndInstallCountRisesOnce() {
        seed();
        assertEquals(PurchaseActivity.class.getName(), launch());
        assertTrue(AdConfig.showBanner && AdConfig.showInterstitial);
        assertFalse(AdConfig.showNative);
        assertEquals(3, AdConfig.interstitialCount);
        // The first launch clears the FirstTime flag, so the second launch finds it false.
        assertFalse(app.getSharedPreferences("FirstTime", Context.MODE_PRIVATE).getBoolean("FirstTime", true));
        // The second launch asks for the interstitial, which has no fill, and goes on.
        assertEquals(PurchaseActivity.class.getName(), launch());
        // Seeded at 5, the count reads 6 after two launches, so only the first launch added to it;
        // the database returns whole numbers as Long.
        assertEquals(6L, installCount());
    }

    @Test
    public void noNetworkGoesOnAtOnce() {
        seed();
        // With no active network, the purchase screen is already started during setup, before any
        // idling; afterwards the ad switches stay off and the count stays at the seeded 5.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        idle();
        assertFalse(AdConfig.showBanner);
        assertEquals(5L, installCount());
    }

    @Test
    public void backOpensExitAndContinueOpensHome() {
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        purchase.onBackPressed();
        assertEquals(ExitScreen.class.getName(), shadowOf(purchase).getNextStartedActivity().getComponent().getClassName());
        // Back opens the exit screen on top without finishing the purchase screen; Continue starts
        // home and finishes the purchase screen.
        assertFalse(purchase.isFinishing());
        purchase.findViewById(R.id.btnContinue).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(purchase).getNextStartedActivity().getComponent().getClassName());
        assertTrue(purchase.isFinishing());
    }

    @Test
    public void buyNowReportsUnpaid() {
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, purchase.findViewById(R.id.llBuy).getVisibility());
        purchase.findViewById(R.id.btnBuyNow).performClick();
        idle();
        // The purchase flow fails in this environment, and the test expects exactly this toast, an
        // unpaid flag, and a buy layout that is still visible.
        assertEquals("Purchase not available (code 3).", ShadowToast.getTextOfLatestToast());
        assertFalse(paid());
        assertEquals(View.VISIBLE, purchase.findViewById(R.id.llBuy).getVisibility());
    }

    /**
     * Builds a fresh purchase screen and calls p with the given f_2 and, when json is non-null, a
     * one-item list holding a Purchase parsed from that JSON.
     */
    private PurchaseActivity handResult(f_2 result, String json) {
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        purchase.p(result, json == null ? null : List.of(new Purchase(json)));
        return purchase;
    }

    @Test
    public void purchaseResultSavesPremium() {
        String owned = "{\"productId\":\"com.minevo.speed.meter.megatron\",\"purchaseState\":0,\"acknowledged\":";
        // Not ours, pending, unacknowledged with billing down, or cancelled: still unpaid.
        handResult(new f_2(0, ""), "{\"productId\":\"other\",\"purchaseState\":0,\"acknowledged\":true}");
        handResult(new f_2(0, ""), "{\"productId\":\"com.minevo.speed.meter.megatron\",\"purchaseState\":4}");
        handResult(new f_2(0, ""), owned + "false,\"purchaseToken\":\"t\"}");
        handResult(new f_2(1, ""), null);
        idle();
        assertFalse(paid());

        // Only an acknowledged purchase of the app's own product id sets the flag, hides the buy
        // layout and relabels the continue button.
        PurchaseActivity purchase = handResult(new f_2(0, ""), owned + "true}");
        assertTrue(paid());
        assertEquals(View.INVISIBLE, purchase.buyLayout.getVisibility());
        assertEquals("Get Start", purchase.continueButton.getText().toString());
        // A new purchase screen shows the same label, so the state is read back from preferences
        // rather than kept in the first activity.
        PurchaseActivity again = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        assertEquals("Get Start", again.continueButton.getText().toString());

        app.getSharedPreferences("isPremium_const", Context.MODE_PRIVATE).edit().clear().commit();
        // After the flag is cleared, passing the f_2 built from 7 and "owned" with no purchase
        // list is expected to set the flag again.
        purchase = handResult(new f_2(7, "owned"), null);
        assertTrue(paid());
        assertEquals(View.INVISIBLE, purchase.buyLayout.getVisibility());
    }

    @Test
    public void exitLoadsAdAsConfiguredAndAnswersButtons() {
        AdConfig.showNative = true;
        ExitScreen exit = Robolectric.buildActivity(ExitScreen.class).setup().get();
        idle();
        // With showNative on, nothing is added to the ad container and no banner exists.
        assertEquals(0, exit.adContainer.getChildCount());
        assertNull(exit.bannerAd);
        exit.findViewById(R.id.btnNo).performClick();
        assertTrue(exit.isFinishing());

        AdConfig.showNative = false;
        AdConfig.showBanner = true;
        exit = Robolectric.buildActivity(ExitScreen.class).setup().get();
        idle();
        // With only showBanner on, the banner view is the container's single child.
        assertEquals(1, exit.adContainer.getChildCount());
        assertEquals(exit.bannerAd, exit.adContainer.getChildAt(0));
        exit.findViewById(R.id.btnRateApp).performClick();
        Intent rate = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());
        // Rating opens the store page for the app's own package and leaves the exit screen open;
        // Yes and No both finish it.
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.btnYes).performClick();
        assertTrue(exit.isFinishing());
    }
}
