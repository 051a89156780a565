// Stand-in for LicensesDialog's dialog state (obfuscated name): its texts and whether
// the dialog is showing.
package h5;

import android.app.AlertDialog;
import android.content.Context;

public class f_2 {

    // Default theme value (0: the context's own theme).
    public static int a = 0;

    public final Context context;
    public final String html;
    public final String title;
    public final String closeText;
    // The dialog once shown; null before.
    public AlertDialog dialog;
    public boolean showing;

    public f_2(Context context, String html, String title, String closeText) {
        this.context = context;
        this.html = html;
        this.title = title;
        this.closeText = closeText;
    }

    // Called when the dialog shows.
    public void onShown(AlertDialog dialog) {
        this.dialog = dialog;
        this.showing = true;
    }

    // Called when the dialog goes away.
    public void onDismissed() {
        this.showing = false;
    }
}
