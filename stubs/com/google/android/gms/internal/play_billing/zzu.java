// Stand-in for the Play Billing library's immutable list helper (obfuscated name).
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzu {
    private zzu() {
    }

    /** An empty immutable list. */
    public static <E> List<E> zzk() {
        return Collections.emptyList();
    }
}
