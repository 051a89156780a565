/*
 * Robolectric tests of the About screen and the privacy policy page. The first test walks from
 * home's options menu to About and checks the share chooser, the licences dialog built around a
 * WebView, and the start of the policy activity. The second test drives the policy page's
 * WebViewClient by hand to show that its loading dialog appears on start, is kept across a second
 * start, is hidden on finish, and is not created once the activity is finishing.
 * PrivacyPolicyActivity keeps that dialog in a static field, which both tests read and reset.
 */
package com.minevo.speed.meter.video.speed.meter.AdsIntegration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.minevo.speed.meter.video.speed.meter.MainActivity;
import com.minevo.speed.meter.video.speed.meter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private static final String PKG = "com.minevo.speed.meter.video.speed.meter";

    @Before
    public void resetDialog() {
        // The static dialog outlives any one activity, so clearing it first lets each test see
        // only the dialog its own page events create.
        PrivacyPolicyActivity.loadingDialog = null;
    }

    /** Home's options menu opens About; sharing, the licences and the policy reach their results (rating as the exit screen's). */
    @Test
    public void aboutActionsReachTheirResults() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_info));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());
        // The About activity is built from the very intent that home started, so it receives
        // whatever extras home put on it.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, next).setup().get();
        assertEquals("1.5.0", ((TextView) about.findViewById(R.id.tvAppVersion)).getText().toString());

        about.findViewById(R.id.btnShareApp).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent as its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + PKG));

        about.findViewById(R.id.btnLicence).performClick();
        // Idling the main looper runs any posted work, so the dialog is shown before it is
        // inspected here and is gone after the close click further down.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog licences = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(licences.isShowing());
        assertEquals(about.getString(R.string.notices_title), shadowOf(licences).getTitle().toString());
        WebView page = (WebView) shadowOf(licences).getView();
        // The licence list reaches the WebView through loadDataWithBaseURL, so its HTML is read
        // from the shadow rather than from a loaded URL.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("LicensesDialog") && html.contains("AndroidX Annotation"));
        assertEquals(about.getString(R.string.notices_close),
                licences.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        licences.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(licences.isShowing());

        about.findViewById(R.id.tvPrivacy).performClick();
        Intent policy = shadowOf(about).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
    }

    /** The policy page loads with the loading dialog up until it finishes; a redirect keeps it; Back closes. */
    @Test
    public void policyLoadingDialogShowsAndGoes() {
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        WebView web = policy.webView;
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://"));
        // The client is called directly instead of loading a real page, so every start and finish
        // event is under the test's control.
        WebViewClient client = shadowOf(web).getWebViewClient();

        client.onPageStarted(web, url, null);
        Dialog loading = PrivacyPolicyActivity.loadingDialog;
        assertTrue(loading.isShowing());
        TextView message = loading.findViewById(R.id.dialog_loading_txt_message);
        assertEquals("Fetching Privacy & Policy", message.getText().toString());
        // A second start, as on a redirect, must keep the existing dialog rather than build
        // another one.
        client.onPageStarted(web, url + "/redirect", null);
        assertSame(loading, PrivacyPolicyActivity.loadingDialog);
        client.onPageFinished(web, url);
        assertFalse(loading.isShowing());

        policy.onBackPressed();
        assertTrue(policy.isFinishing());
        // With the activity finishing and the static field cleared, a new start event must not
        // create a dialog.
        PrivacyPolicyActivity.loadingDialog = null;
        client.onPageStarted(web, url, null);
        assertNull(PrivacyPolicyActivity.loadingDialog);
    }
}
