// Stand-in for LicensesDialog's WebChromeClient: opens clicked links in another app instead
// of a new window.
package licensesdialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class LinkChromeClient extends WebChromeClient {

    public final Activity activity;

    public LinkChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture,
            Message resultMsg) {
        WebView.HitTestResult result = view.getHitTestResult();
        String url = result != null ? result.getExtra() : null;
        if (url != null) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // No app can open the link.
            }
        }
        // No new window is created.
        return false;
    }
}
