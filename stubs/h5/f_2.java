// Stand-in for LicensesDialog's dialog helper (obfuscated name): the default theme value.
package h5;

import android.content.Context;

public class f_2 {

    // Default theme value (0: the context's own theme).
    public static int a = 0;

    public f_2(Context context, String html, String title, String closeText) {
    }
}
