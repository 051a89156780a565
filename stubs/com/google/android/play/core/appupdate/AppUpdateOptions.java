// Stand-in for the Play in-app update library's update options.
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    /**
     * Keeps neither argument; the library's options carry both.
     */
    public AppUpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
    }
}
