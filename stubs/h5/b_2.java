// Stand-in for LicensesDialog's close-button listener (obfuscated name).
package h5;

import android.content.DialogInterface;

public class b_2 implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
