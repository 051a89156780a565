/*
 * Only logs the error message of a failed native ad load; no view is touched here.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Native ad listener of the exit screen: a failed load leaves the container empty.
 */
public final class ExitAdListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.i("ExitScreen", "Native ad failed to load: " + error.getMessage());
    }
}
