// Stand-in for the UMP consent SDK's consent information: every update succeeds at once with
// nothing required.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    ConsentInformation() {
    }

    /** Posts onConsentInfoUpdateSuccess; the failure listener is never called. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            final OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure) {
        // Posts success without asking the server, where the SDK fetches the consent status first.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        });
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
