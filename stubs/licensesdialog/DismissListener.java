// Stand-in for LicensesDialog's dismiss listener: nothing to do on dismiss.
package licensesdialog;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnDismissListener {

    public DismissListener(LicensesDialogHelper helper) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
