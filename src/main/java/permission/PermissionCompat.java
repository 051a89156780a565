/*
 * Thin static wrappers over the platform permission calls, so the screens check and request
 * permissions through one place.
 */
package permission;

import android.app.Activity;
import android.content.Context;

public final class PermissionCompat {
    /**
     * Returns 0 (PackageManager.PERMISSION_GRANTED) when the permission is held, -1 otherwise.
     */
    public static int checkPermission(Context context, String permission) {
        // checkSelfPermission exists on Context only from API level 23 on.
        return context.checkSelfPermission(permission);
    }

    /**
     * Asks the user for the permissions; the answer comes back under requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The user's answer arrives in the activity's onRequestPermissionsResult.
        activity.requestPermissions(permissions, requestCode);
    }
}
