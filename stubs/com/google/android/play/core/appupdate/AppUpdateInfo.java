// Stand-in for the Play in-app update library's update info.
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public class AppUpdateInfo {
    public final int updateAvailability; // 1 no update, 2 update available
    public final int installStatus;      // 0 unknown, 11 downloaded
    public boolean updateFlowStarted;    // set once the update flow was started

    public AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    /** The intent that starts the update flow: none, as no update is ever available. */
    public PendingIntent pendingIntentFor(AppUpdateOptions options) {
        return null;
    }
}
