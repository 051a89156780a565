package app.listeners;

import android.content.IntentSender;

import com.minevo.speed.meter.video.speed.meter.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public final class AppUpdateSuccessListener implements OnSuccessListener {
    public final MainActivity activity;
    public final int mode;

    public AppUpdateSuccessListener(final MainActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * obj must be a z4.a_2, or the cast throws ClassCastException. Mode 0 goes to onInstallStatus
     * and every other mode to onUpdateAvailability.
     */
    @Override
    public final void onSuccess(Object obj) {
        switch (mode) {
            case 0:
                onInstallStatus(activity, (z4.a_2) obj);
                return;
            default:
                onUpdateAvailability(activity, (z4.a_2) obj);
        }
    }

    private static void onInstallStatus(
            final MainActivity activity,
            final z4.a_2 appUpdateInfo
    ) {
        // reviewManager.a() runs only when field b equals 11; any other value does nothing.
        if (appUpdateInfo.b == 11) {
            activity.reviewManager.a();
        }
    }

    private static void onUpdateAvailability(
            final MainActivity activity,
            final z4.a_2 appUpdateInfo
    ) {
        boolean does;
        z4.m_2 options;
        if (appUpdateInfo.a == 2) {
            // The byte is always 1 | 2 = 3, so both bits are set and this check never throws. The
            // same holds for the second check below.
            byte setProperties = (byte) ((byte) (0 | 1) | 2);
            if (setProperties != 3) {
                StringBuilder missing = new StringBuilder();
                if ((setProperties & 1) == 0) {
                    missing.append(" appUpdateType");
                }
                if ((setProperties & 2) == 0) {
                    missing.append(" allowAssetPackDeletion");
                }
                throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
            }
            // The flow goes on only if a(...) returns non-null for z4.m_2(1, false). The same
            // arguments are checked again inside the try.
            if (appUpdateInfo.a(new z4.m_2(1, false)) != null) {
                does = true;
            } else {
                does = false;
            }
            if (does) {
                try {
                    byte optionProperties = (byte) ((byte) (0 | 1) | 2);
                    if (optionProperties != 3) {
                        StringBuilder missing = new StringBuilder();
                        if ((optionProperties & 1) == 0) {
                            missing.append(" appUpdateType");
                        }
                        if ((optionProperties & 2) == 0) {
                            missing.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:"
                                .concat(missing.toString()));
                    }
                    options = new z4.m_2(1, false);
                    if (appUpdateInfo.a(options) != null) {
                        does = true;
                    } else {
                        does = false;
                    }
                    // Field i is set before launching, so one info object starts the flow at most
                    // once. The result comes back under request code 11.
                    if (does && !appUpdateInfo.i) {
                        appUpdateInfo.i = true;
                        activity.startIntentSenderForResult(appUpdateInfo.a(options).getIntentSender(), 11, null, 0, 0, 0, null);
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
