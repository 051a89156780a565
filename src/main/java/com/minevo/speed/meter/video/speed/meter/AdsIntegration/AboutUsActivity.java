/*
 * Builds the about screen. It underlines the terms label, installs a toolbar with an up arrow,
 * shows a fixed version label, and gives four views one click listener class that tells them apart
 * by index. showNoticesDialog is a static helper: it reads the raw notices XML, renders it to HTML
 * and shows it in a WebView inside an AlertDialog. Up navigation and back both end in finish.
 */
package com.minevo.speed.meter.video.speed.meter.AdsIntegration;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.minevo.speed.meter.video.speed.meter.R;
import de.psdev.licensesdialog.NoticesHtmlBuilder;
import de.psdev.licensesdialog.NoticesXmlParser;
import de.psdev.licensesdialog.model.Notices;

import base.MeterTarget;

import java.io.InputStream;

import licensesdialog.CloseClickListener;
import licensesdialog.DismissListener;
import licensesdialog.LicensesDialogHelper;
import licensesdialog.LinkChromeClient;
import licensesdialog.ShowListener;

public class AboutUsActivity extends MeterTarget {

    /**
     * Up navigation goes through onBackPressed, so both ways of leaving close the screen the same
     * way.
     */
    @Override
    public final boolean onNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * finish is called after the default back handling, so closing does not depend on what the
     * base class does with back.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public TextView privacyText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        privacyText = (TextView)findViewById(R.id.tvPrivacy);

        // Create a SpannableString with underlined text
        SpannableString spannableString = new SpannableString("Terms and Privacy Policy");
        // The span runs from 0 to length(), which is 0..24 for this 24-character label, so every
        // character is underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);

        // Set the SpannableString to the TextView
        privacyText.setText(spannableString);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setActionBar(toolbar);
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);



        final TextView version = (TextView) findViewById(R.id.tvAppVersion);
        // The version label is a fixed string and is not read from the package info, so it changes
        // only when this line does.
        version.setText("1.5.0");

        ((LinearLayout) findViewById(R.id.btnShareApp)).setOnClickListener(new listeners.AboutClickListener(this, 0));
        ((LinearLayout) findViewById(R.id.btnRateApp)).setOnClickListener(new listeners.AboutClickListener(this, 1));
        ((LinearLayout) findViewById(R.id.btnLicence)).setOnClickListener(new listeners.AboutClickListener(this, 2));
        // The indexes 0 to 3 (share, rate, licence, privacy text) are all that separates the four
        // listeners, so this order must match what AboutClickListener expects.
        privacyText.setOnClickListener(new listeners.AboutClickListener(this, 3));

    }



    /**
     * Works in three stages: parse R.raw.notices, build HTML from it, then show the dialog. Any
     * failure while parsing or building is wrapped in IllegalStateException.
     */
    public static void showNoticesDialog(final AboutUsActivity activity){
        String title = activity.getString(R.string.notices_title);
        String closebutton = activity.getString(R.string.notices_close);
        String stylesheet = activity.getString(R.string.notices_default_style);
        Integer res = R.raw.notices;

        final Notices notices;
        if (res == null) throw new IllegalStateException("Notices have to be provided, see setNotices");
        try {
            Resources applicationResources = activity.getResources();

            String resourceType = applicationResources.getResourceTypeName(res);
            // The type check runs before the stream is opened, so a resource of another type fails
            // before any read. The finally block closes the stream even when parsing throws.
            if (!"raw".equals(resourceType)) throw new IllegalStateException("not a raw resource");

            InputStream noticesInputStream = applicationResources.openRawResource(res);
            try {
                notices = NoticesXmlParser.parse(noticesInputStream);
            } finally {
                noticesInputStream.close();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

        String noticesData = null;
        try {
            NoticesHtmlBuilder htmlBuilder = NoticesHtmlBuilder.create(activity);
            // Full license text is turned off, so each notice is listed without its whole license
            // body. The stylesheet string sets the page style.
            htmlBuilder.setShowFullLicenseText(false);
            htmlBuilder.setNotices(notices);
            htmlBuilder.setStyle(stylesheet);
            noticesData = htmlBuilder.build();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

        // The helper holds the same HTML, title and close label, and it is shared by the dismiss
        // and show listeners below.
        LicensesDialogHelper helper = new LicensesDialogHelper(activity, noticesData, title, closebutton);
        WebView webView = new WebView(activity);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.setWebChromeClient(new LinkChromeClient(activity));
        // A null base URL with explicit text/html and utf-8 loads the generated string directly
        // instead of fetching a page.
        webView.loadDataWithBaseURL(null, noticesData, "text/html", "utf-8", null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(webView)
                .setPositiveButton(closebutton, new CloseClickListener());
        AlertDialog dialog = builder.create();
        // Both listeners are attached before show, so the show listener also fires for this first
        // display.
        dialog.setOnDismissListener(new DismissListener(helper));
        dialog.setOnShowListener(new ShowListener(helper, dialog));
        dialog.show();
    }

}
