// Stand-in for the Play Billing library's event record builder (obfuscated name).
package com.google.android.gms.internal.play_billing;

public final class zzfe {
    private int eventType;

    zzfe() {
    }

    /** Sets the event type. */
    public zzfe zzj(int type) {
        eventType = type;
        return this;
    }

    /** The built record. */
    public zzff zzc() {
        return new zzff(eventType);
    }
}
