// Stand-in for the Play in-app update library's registry of install-state listeners.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.LinkedHashSet;
import java.util.Set;

public class InstallListenerRegistry {
    public final AppUpdateLogger logger;
    public final Set<InstallStateUpdatedListener> listeners = new LinkedHashSet<InstallStateUpdatedListener>();

    public InstallListenerRegistry(AppUpdateLogger logger) {
        this.logger = logger;
    }

    /** Brings the registration up to date: here it only logs the count. */
    public void updateRegistration() {
        logger.log("listeners registered: " + listeners.size());
    }
}
