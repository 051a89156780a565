/*
 * Shows a confirmation screen with yes, no and rate buttons. When online, it also shows one ad: a
 * native ad if ads.AdConfig.showNative is on, otherwise a banner if showBanner is on. The bannerAd
 * and nativeAd fields are not assigned in this class. They are resumed, paused and destroyed here
 * in step with the activity lifecycle.
 */
package com.minevo.speed.meter.video.speed.meter.AdsIntegration;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.lifecycle.k_2;

import com.minevo.speed.meter.video.speed.meter.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import base.MeterTarget;

import app.listeners.BannerOrTickRunnable;

import listeners.ExitAdListener;
import listeners.ExitClickListener;
import listeners.NativeAdLoadedListener;

public class ExitScreen extends MeterTarget {

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public FrameLayout adContainer;
    public AdView bannerAd;
    public NativeAd nativeAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_screen);
        adContainer = findViewById(R.id.ad_view_container);
        // No ad is requested offline. Native ads take priority, so a banner is tried only when
        // native ads are switched off.
        if (k_2.isNetworkConnected(ExitScreen.this)) {
            if (ads.AdConfig.showNative) {
                // The view is inflated without a parent. NativeAdLoadedListener gets both this
                // view and the container, so placing it is that listener's job.
                NativeAdView adView = (NativeAdView)getLayoutInflater()
                        .inflate(R.layout.layout_show_medium, null);
                AdRequest adRequest = new AdRequest.Builder().build();
                AdLoader adLoader = new AdLoader.Builder(ExitScreen.this, "ca-app-pub-0000000000000000/1111111111")
                        .forNativeAd(new NativeAdLoadedListener(this, adView, adContainer))
                        .withAdListener(new ExitAdListener())
                        .build();
                adLoader.loadAd(adRequest);
            }else if (ads.AdConfig.showBanner){

                // Posting to the container delays the banner work until that message runs on the
                // UI thread, after onCreate has returned.
                adContainer.post(new BannerOrTickRunnable(this,12));
            }
        }
        MaterialButton btnRateApp = (MaterialButton) findViewById(R.id.btnRateApp);
        Button yes = findViewById(R.id.btnYes);
        Button no = findViewById(R.id.btnNo);
        // All three buttons share ExitClickListener, told apart by index 0, 1 and 2.
        yes.setOnClickListener(new ExitClickListener(this, 0));
        no.setOnClickListener(new ExitClickListener(this, 1));
        btnRateApp.setOnClickListener(new ExitClickListener(this, 2));

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }

    }

    @Override
    public final void onPause() {
        // The banner is paused before super.onPause, the reverse of the order used in onResume.
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Both are null-checked because an ad may never have loaded, and only one of the two kinds
        // is requested in onCreate.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
