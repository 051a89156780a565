// Stand-in for LicensesDialog's show listener (obfuscated name): tells the state holder.
package h5;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class d_2 implements DialogInterface.OnShowListener {

    public final f_2 helper;
    public final AlertDialog dialog;

    public d_2(f_2 helper, AlertDialog dialog) {
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface shown) {
        helper.onShown(dialog);
    }
}
