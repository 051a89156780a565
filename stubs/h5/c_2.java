// Stand-in for LicensesDialog's dismiss listener (obfuscated name): tells the state holder.
package h5;

import android.content.DialogInterface;

public class c_2 implements DialogInterface.OnDismissListener {

    public final f_2 helper;

    public c_2(f_2 helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        helper.onDismissed();
    }
}
