/*
 * Declares an install-state listener that only stores the MainActivity it is built with. It has no
 * methods of its own.
 */
package app.listeners;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.minevo.speed.meter.video.speed.meter.MainActivity;

public final class MainActivityListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public MainActivityListener(final MainActivity activity) {
        this.activity = activity;
    }
}
