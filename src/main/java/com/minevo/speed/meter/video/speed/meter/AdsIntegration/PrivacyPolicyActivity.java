/*
 * Opens the privacy policy page in a WebView with no title bar. The page is scaled to fit the
 * width and can be zoomed, and PolicyWebViewClient gets this activity so it can handle page
 * events.
 */
package com.minevo.speed.meter.video.speed.meter.AdsIntegration;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.minevo.speed.meter.video.speed.meter.R;

import base.MeterTarget;

import listeners.PolicyWebViewClient;

public class PrivacyPolicyActivity extends MeterTarget {
    public static Dialog loadingDialog;
    public WebView webView;
    public boolean isActive = true;
    public final String fetchingMessage = "Fetching Privacy & Policy";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy_policy);
        webView = (WebView) findViewById(R.id.webView);
        webView.setWebViewClient(new PolicyWebViewClient(this));
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl("https://sites.google.com/view/sample-publisher/home");

    }



    @Override
    public final void onBackPressed() {
        // The default back handling is skipped: isActive is cleared and the activity finishes
        // directly.
        isActive = false;
        finish();
    }
}
