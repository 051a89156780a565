// Stand-in for the licences HTML builder holder (obfuscated name); hands on to
// LicensesDialog's NoticesHtmlBuilder.
package i2;

import android.content.Context;

import de.psdev.licensesdialog.NoticesHtmlBuilder;
import de.psdev.licensesdialog.model.Notices;

public class c_2 {

    public final Context context;
    // CSS style for the page.
    public String a;
    // Whether full licence texts are shown (else summaries).
    public boolean b;
    public Notices e;

    public c_2(Context context) {
        this.context = context;
    }

    // The notices as an HTML page.
    public String b() {
        return NoticesHtmlBuilder.create(context)
                .setNotices(e)
                .setShowFullLicenseText(b)
                .setStyle(a)
                .build();
    }
}
