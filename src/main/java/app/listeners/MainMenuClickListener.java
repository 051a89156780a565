/*
 * Routes taps on the main menu's entries, with the constructor's int naming the entry. Actions 0
 * to 5 map to screen numbers 1 to 6. Each one saves its number in MainActivity.requestedScreen,
 * then either shows the loaded interstitial or, when none is loaded, calls openScreen with the
 * number at once. Actions 6 and 7 start BowlingTipActivity and DietPlanActivity, and every other
 * value starts WarmUpAndWorkoutActivity. When the ad is shown, this listener never opens the
 * screen itself, so the choice survives only in requestedScreen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.minevo.speed.meter.video.speed.meter.BowlingTipActivity;
import com.minevo.speed.meter.video.speed.meter.DietPlanActivity;
import com.minevo.speed.meter.video.speed.meter.MainActivity;
import com.minevo.speed.meter.video.speed.meter.WarmUpAndWorkoutActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Menu entry index: 0 to 5 pass through the ad gate, 6 and 7 open fixed activities, and any
     * other value opens the warm-up screen.
     */
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // In the ad-gated cases this is always action + 1; for example, action 3 gives screen 4.
        int pendingScreen;
        switch (this.action) {
            // Each ad-gated case stores its screen number in requestedScreen before anything else.
            // When an interstitial is loaded, only the ad is shown here and openScreen is not
            // called.
            case 0:
                pendingScreen = 1;
                this.activity.requestedScreen = 1;
                if (this.activity.interstitialAd != null) {
                    this.activity.interstitialAd.show(this.activity);
                    return;
                } else {
                    this.activity.openScreen(pendingScreen);
                    return;
                }
            case 1:
                pendingScreen = 2;
                this.activity.requestedScreen = 2;
                if (this.activity.interstitialAd != null) {
                    this.activity.interstitialAd.show(this.activity);
                    return;
                } else {
                    this.activity.openScreen(pendingScreen);
                    return;
                }
            case 2:
                pendingScreen = 3;
                this.activity.requestedScreen = 3;
                if (this.activity.interstitialAd != null) {
                    this.activity.interstitialAd.show(this.activity);
                    return;
                } else {
                    this.activity.openScreen(pendingScreen);
                    return;
                }
            case 3:
                pendingScreen = 4;
                this.activity.requestedScreen = 4;
                if (this.activity.interstitialAd != null) {
                    this.activity.interstitialAd.show(this.activity);
                    return;
                } else {
                    this.activity.openScreen(pendingScreen);
                    return;
                }
            case 4:
                pendingScreen = 5;
                this.activity.requestedScreen = 5;
                if (this.activity.interstitialAd != null) {
                    this.activity.interstitialAd.show(this.activity);
                    return;
                } else {
                    this.activity.openScreen(pendingScreen);
                    return;
                }
            case 5:
                pendingScreen = 6;
                this.activity.requestedScreen = 6;
                if (this.activity.interstitialAd != null) {
                    this.activity.interstitialAd.show(this.activity);
                    return;
                } else {
                    this.activity.openScreen(pendingScreen);
                    return;
                }
            // Cases 6 and up open their activity directly, with no interstitial and without
            // touching requestedScreen.
            case 6:
                Intent geBowlerActivity = new Intent(this.activity.getApplicationContext(), BowlingTipActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP means that if the target activity is already in the
                // task, the activities above it are closed rather than a second copy being stacked
                // on top.
                geBowlerActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(geBowlerActivity);
                return;
            case 7:
                Intent intDietPlan = new Intent(this.activity.getApplicationContext(), DietPlanActivity.class);
                intDietPlan.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intDietPlan);
                return;
            // Covers 8 and every unlisted value, negatives included.
            default:
                Intent intWarmUp = new Intent(this.activity.getApplicationContext(), WarmUpAndWorkoutActivity.class);
                intWarmUp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intWarmUp);
                return;
        }
    }
}
