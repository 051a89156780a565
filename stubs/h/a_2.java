// Stand-in for the Play in-app update library's context holder / logger (obfuscated name).
package h;

import android.content.Context;
import android.util.Log;

public class a_2 {
    public a_2(Context a, int b) {
    }

    /** Logs one step of the update service. */
    public void c(String message) {
        Log.i("AppUpdate", message);
    }
}
