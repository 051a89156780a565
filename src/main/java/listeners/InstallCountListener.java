/*
 * Success callback of the task that writes the install count; it clears the "FirstTime" preference
 * so later launches read false.
 */
package listeners;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Runs once the raised install count is written: the "FirstTime" flag turns false, so one install
 * is counted once.
 */
public final class InstallCountListener implements OnSuccessListener {
    public final SplashCallback callback;

    public InstallCountListener(SplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // apply updates the in-memory value at once and writes it to disk asynchronously.
        callback.activity.getSharedPreferences("FirstTime", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("FirstTime", false)
                .apply();
    }
}
