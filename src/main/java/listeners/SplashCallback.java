/*
 * One object serves as both consent listeners, so success and failure share proceed.
 */
package listeners;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.minevo.speed.meter.video.speed.meter.AdsIntegration.SplashActivity;

/**
 * Consent answer of the launch screen. Success and failure both go on, once per launch, to the ad
 * and the next screen.
 */
public final class SplashCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        proceed();
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        proceed();
    }

    private void proceed() {
        // compareAndSet on the shared initialized flag lets only the first caller continue; a
        // success after a failure, or a repeated update, does nothing.
        if (activity.initialized.compareAndSet(false, true)) {
            activity.loadAdThenProceed();
        }
    }
}
