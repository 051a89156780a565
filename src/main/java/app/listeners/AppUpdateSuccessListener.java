package app.listeners;

import android.content.IntentSender;

import com.minevo.speed.meter.video.speed.meter.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;

public final class AppUpdateSuccessListener implements OnSuccessListener {
    public final MainActivity activity;
    public final int mode;

    public AppUpdateSuccessListener(final MainActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * obj must be an AppUpdateInfo, or the cast throws ClassCastException. Mode 0 goes to onInstallStatus
     * and every other mode to onUpdateAvailability.
     */
    @Override
    public final void onSuccess(Object obj) {
        switch (mode) {
            case 0:
                onInstallStatus(activity, (AppUpdateInfo) obj);
                return;
            default:
                onUpdateAvailability(activity, (AppUpdateInfo) obj);
        }
    }

    private static void onInstallStatus(
            final MainActivity activity,
            final AppUpdateInfo appUpdateInfo
    ) {
        // completeUpdate() runs only when installStatus equals 11; any other value does nothing.
        if (appUpdateInfo.installStatus == 11) {
            activity.appUpdateManager.completeUpdate();
        }
    }

    private static void onUpdateAvailability(
            final MainActivity activity,
            final AppUpdateInfo appUpdateInfo
    ) {
        AppUpdateOptions options;
        if (appUpdateInfo.updateAvailability == 2) {
            // The flow goes on only if pendingIntentFor returns non-null for AppUpdateOptions(1,
            // false). The same arguments are checked again inside the try.
            if (appUpdateInfo.pendingIntentFor(new AppUpdateOptions(1, false)) != null) {
                try {
                    options = new AppUpdateOptions(1, false);
                    // updateFlowStarted is set before launching, so one info object starts the flow at most
                    // once. The result comes back under request code 11.
                    if (appUpdateInfo.pendingIntentFor(options) != null && !appUpdateInfo.updateFlowStarted) {
                        appUpdateInfo.updateFlowStarted = true;
                        activity.startIntentSenderForResult(appUpdateInfo.pendingIntentFor(options).getIntentSender(), 11, null, 0, 0, 0, null);
                    }
                } catch (IntentSender.SendIntentException e) {
                    // A failed launch is rethrown unchecked and ends this callback with a
                    // RuntimeException.
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
