// Stand-in for the UMP consent SDK's consent information (obfuscated name): every update
// succeeds at once with nothing required.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import d5.g_2;

public class zzj {
    zzj() {
    }

    /** Posts onConsentInfoUpdateSuccess; the failure listener is never called. */
    public void requestConsentInfoUpdate(Activity activity, g_2 params,
            final OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure) {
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
        void onConsentInfoUpdateFailure(String message);
    }
}
