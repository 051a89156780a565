/*
 * Handles the single Firebase read that SplashActivity starts. It copies each matching child's ad
 * switches into the static ads.AdConfig fields and passes the child's key and installCount back
 * through the one-element arrays it was given. On a first launch it then writes that installCount
 * plus one to the database, and a successful write goes to InstallCountListener with the same
 * SplashCallback. A cancelled read only prints the error, and nothing here moves the splash screen
 * on.
 */
package com.minevo.speed.meter.video.speed.meter.AdsIntegration;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.k_2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

import listeners.InstallCountListener;
import listeners.SplashCallback;

public final class AdConfigListener implements ValueEventListener {
    public final SplashActivity splashActivity;
    public final int[] installCountHolder;
    public final String[] keyHolder;
    public final SplashCallback callback;

    public AdConfigListener(SplashActivity splashActivity, int[] installCountHolder, String[] keyHolder, SplashCallback callback) {
        this.splashActivity = splashActivity;
        this.installCountHolder = installCountHolder;
        this.keyHolder = keyHolder;
        this.callback = callback;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        System.out.println("The read failed: " + databaseError.getMessage());
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        // Each child overwrites the same static fields and holders, so with several matching
        // children the last one wins. With no children, the holders keep the values they came in
        // with.
        for (DataSnapshot data : snapshot.getChildren()) {
            DataModel.Data dataModel = data.getValue(DataModel.Data.class);
            ads.AdConfig.showBanner = dataModel.isShowBanner();
            ads.AdConfig.showInterstitial = dataModel.isShowInterstitial();
            ads.AdConfig.showNative = dataModel.isShowNative();
            ads.AdConfig.interstitialCount = dataModel.getInterstitialCount();
            // The shown count goes back to 0 whenever fresh config arrives, which restarts the
            // interstitial cap that SplashActivity checks.
            ads.AdConfig.interstitialShownCount = 0;

            // When k_2.q holds for the application context, all three ad switches are forced off
            // after being read, which overrides the remote values.
            if (k_2.q(splashActivity.getApplicationContext())) {
                ads.AdConfig.showBanner = false;
                ads.AdConfig.showInterstitial = false;
                ads.AdConfig.showNative = false;
            }

            installCountHolder[0] = dataModel.getInstallCount();
            keyHolder[0] = data.getKey();
            Log.e("AAA", ads.AdConfig.showBanner + " " + ads.AdConfig.showInterstitial + " " + ads.AdConfig.showNative + "  " + ads.AdConfig.interstitialCount + " " + keyHolder[0] + "  " + installCountHolder[0]);
        }

        final String key = keyHolder[0];
        final int iCount = installCountHolder[0];

        SplashActivity activity = callback.activity;

        // Check if it's the first time launching the app
        if (activity.getSharedPreferences("FirstTime", Context.MODE_PRIVATE)
                .getBoolean("FirstTime", true)) {

            Log.e("AAA", iCount + "");

            final HashMap<String, Object> updateMap = new HashMap<>();
            // The new value is the one read plus one; for example, a stored installCount of 41 is
            // written back as 42.
            updateMap.put("installCount", iCount + 1);

            activity.databaseRef.child(key).updateChildren(updateMap)
                    .addOnSuccessListener(new InstallCountListener(callback));
        }
    }
}
