// Stand-in for LicensesDialog's dialog helper: the texts of the dialog.
package licensesdialog;

import android.content.Context;

public class LicensesDialogHelper {

    public LicensesDialogHelper(Context context, String html, String title, String closeText) {
    }
}
