// Stand-in for the UMP consent SDK's entry point (obfuscated name): hands out the one
// consent-information object.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public class zza {
    private static zza instance;
    private final zzj consentInformation = new zzj();

    private zza() {
    }

    public static synchronized zza zza(Context context) {
        if (instance == null) {
            instance = new zza();
        }
        return instance;
    }

    public zzj zzb() {
        return consentInformation;
    }
}
