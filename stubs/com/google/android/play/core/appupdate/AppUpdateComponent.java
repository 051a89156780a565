// Stand-in for the Play in-app update library's component: holds the provider of the update
// manager.
package com.google.android.play.core.appupdate;

public class AppUpdateComponent {
    public final AppUpdateManagerProvider managerProvider;

    public AppUpdateComponent(AppUpdateLogger logger) {
        this.managerProvider = new AppUpdateManagerProvider(logger);
    }
}
