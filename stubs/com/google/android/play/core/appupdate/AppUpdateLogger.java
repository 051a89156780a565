// Stand-in for the Play in-app update library's logger of the update service.
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.util.Log;

public class AppUpdateLogger {
    public AppUpdateLogger(Context context) {
    }

    /** Logs one step of the update service. */
    public void log(String message) {
        Log.i("AppUpdate", message);
    }
}
