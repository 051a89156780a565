// Stand-in for the Play in-app update library's update manager: never any update.
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppUpdateManager {
    public final InstallListenerRegistry registry;

    public AppUpdateManager(AppUpdateLogger logger) {
        this.registry = new InstallListenerRegistry(logger);
    }

    /** Update info: no update available (1), install status unknown (0). */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        registry.logger.log("requestUpdateInfo");
        return Tasks.forResult(new AppUpdateInfo(1, 0));
    }

    /** Completes a downloaded update: nothing to do here but log. */
    public void completeUpdate() {
        // The library's returns a Task and installs, restarting the app.
        registry.logger.log("completeUpdate");
    }
}
