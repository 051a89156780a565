// Stand-in for LicensesDialog's close-button listener.
package licensesdialog;

import android.content.DialogInterface;

public class CloseClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
