// Stand-in for LicensesDialog's show listener: nothing to do on show.
package licensesdialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class ShowListener implements DialogInterface.OnShowListener {

    public ShowListener(LicensesDialogHelper helper, AlertDialog dialog) {
    }

    @Override
    public void onShow(DialogInterface shown) {
    }
}
