// Stand-in for LicensesDialog's show listener (obfuscated name): nothing to do on show.
package h5;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class d_2 implements DialogInterface.OnShowListener {

    public d_2(f_2 helper, AlertDialog dialog) {
    }

    @Override
    public void onShow(DialogInterface shown) {
    }
}
