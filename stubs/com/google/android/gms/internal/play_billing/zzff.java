// Stand-in for the Play Billing library's logged event record (obfuscated name).
package com.google.android.gms.internal.play_billing;

public final class zzff {
    public final int a; // event type

    zzff(int eventType) {
        this.a = eventType;
    }

    /** A new record builder. */
    public static zzfe zzv() {
        return new zzfe();
    }

    @Override
    public String toString() {
        return "BillingEvent{type=" + a + "}";
    }
}
