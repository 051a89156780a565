// Stand-in for LicensesDialog's dismiss listener (obfuscated name): nothing to do on dismiss.
package h5;

import android.content.DialogInterface;

public class c_2 implements DialogInterface.OnDismissListener {

    public c_2(f_2 helper) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
