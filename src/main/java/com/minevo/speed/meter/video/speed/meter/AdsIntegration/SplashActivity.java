/*
 * The entry screen. When online, it starts a consent info update and a single Firebase read of the
 * ad config record at the same time; SplashCallback and AdConfigListener handle their results.
 * loadAdThenProceed either loads an interstitial through InterstitialLoadCallback or moves
 * straight on. navigateToNextScreen opens MainActivity when k_2.q holds and PurchaseActivity
 * otherwise. Offline, every request is skipped and onCreate calls loadAdThenProceed directly.
 */
package com.minevo.speed.meter.video.speed.meter.AdsIntegration;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.k_2;

import com.minevo.speed.meter.video.speed.meter.MainActivity;
import com.minevo.speed.meter.video.speed.meter.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import base.MeterTarget;

import java.util.concurrent.atomic.AtomicBoolean;

import listeners.InterstitialLoadCallback;
import listeners.SplashCallback;

public class SplashActivity extends MeterTarget {

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Set in onCreate before the config read starts. AdConfigListener reaches it through
     * callback.activity to write the install counter back.
     */
    public DatabaseReference databaseRef;

    public InterstitialAd interstitialAd;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public ConsentInformation consentInformation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        databaseRef = FirebaseDatabase.getInstance().getReference().child("MegatronApps");
        if (k_2.isNetworkConnected(this)) {
            ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder();
            paramsBuilder.setTagForUnderAgeOfConsent(false);
            ConsentRequestParameters params = paramsBuilder.build();
            consentInformation = UserMessagingPlatform.getConsentInformation(this);
            // One SplashCallback class serves as both the success and the failure listener for the
            // consent update.
            consentInformation.requestConsentInfoUpdate(this, params, new SplashCallback(this), new SplashCallback(this));
            SplashCallback callback = new SplashCallback(this);
            // These one-element arrays let AdConfigListener pass back the record's install count
            // and key, starting from 0 and "".
            final int[] installCount = {0};
            final String[] key = {""};
            databaseRef.orderByChild("appName").equalTo("BowlingSpeedMeter").addListenerForSingleValueEvent(new AdConfigListener(this, installCount, key, callback));
        } else {
            loadAdThenProceed();
        }
    }


    public final void loadAdThenProceed() {
        // An ad is attempted only when the device is online, k_2.q is false, interstitials are on
        // and no ad is already held. If any of these fails, the screen navigates at once.
        if (k_2.isNetworkConnected(this)) {
            if (!k_2.q(this) && ads.AdConfig.showInterstitial) {
                if (interstitialAd == null) {

                    // An interstitialCount of 0 means there is no cap. Otherwise an ad loads only
                    // while shown < cap; with a cap of 3, for example, shown 2 loads and shown 3
                    // navigates.
                    if (ads.AdConfig.interstitialCount == 0 || ads.AdConfig.interstitialShownCount < ads.AdConfig.interstitialCount) {

                        // On this path the method returns without navigating, so moving on after
                        // the load is InterstitialLoadCallback's job.
                        InterstitialAd.load(
                                this,
                                "ca-app-pub-0000000000000000/2222222222",
                                new AdRequest.Builder().build(),
                                new InterstitialLoadCallback(this, 0)
                        );

                    } else {
                        navigateToNextScreen();
                    }
                } else {
                    navigateToNextScreen();
                }
            } else {
                navigateToNextScreen();
            }
        } else {
            navigateToNextScreen();
        }

    }

    public final void navigateToNextScreen() {
        // Calling finish after startActivity removes the splash from the back stack, so pressing
        // back on the next screen does not return here.
        if (k_2.q(SplashActivity.this)) {
            Intent i = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        } else {
            Intent i = new Intent(SplashActivity.this, PurchaseActivity.class);
            startActivity(i);
            finish();
        }
    }

}
