// Stand-in for the Play in-app update library's provider of the update manager.
package com.google.android.play.core.appupdate;

public class AppUpdateManagerProvider {
    private final AppUpdateManager manager;

    public AppUpdateManagerProvider(AppUpdateLogger logger) {
        this.manager = new AppUpdateManager(logger);
    }

    public AppUpdateManager get() {
        return manager;
    }
}
