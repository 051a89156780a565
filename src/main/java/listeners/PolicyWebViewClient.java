/*
 * Pairs page-start and page-finish events around one loading dialog kept in the static
 * PrivacyPolicyActivity.loadingDialog. A page start creates and shows the dialog only while the
 * screen is active and no dialog is showing, and any page finish dismisses the one showing. The
 * dialog text comes from fetchingMessage.
 */
package listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.minevo.speed.meter.video.speed.meter.R;
import com.minevo.speed.meter.video.speed.meter.AdsIntegration.PrivacyPolicyActivity;

/**
 * Shows the loading dialog while the policy page loads, as long as the screen is active.
 */
public final class PolicyWebViewClient extends WebViewClient {
    public final PrivacyPolicyActivity activity;

    public PolicyWebViewClient(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // A redirect starts another page while the dialog is still up: it is kept.
        if (!activity.isActive || (PrivacyPolicyActivity.loadingDialog != null && PrivacyPolicyActivity.loadingDialog.isShowing())) {
            return;
        }
        // Built on the activity, so it needs the activity's window; the isActive check above
        // prevents creating it for an inactive screen.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        ((TextView) dialog.findViewById(R.id.dialog_loading_txt_message)).setText(activity.fetchingMessage);
        // Stored before show, so the next page start or finish sees this dialog.
        PrivacyPolicyActivity.loadingDialog = dialog;
        dialog.show();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A finish with no dialog showing, for example after a start on an inactive screen,
        // changes nothing.
        if (PrivacyPolicyActivity.loadingDialog != null && PrivacyPolicyActivity.loadingDialog.isShowing()) {
            PrivacyPolicyActivity.loadingDialog.dismiss();
        }
    }
}
