// Stand-in for the Play Billing library's call-timeout task (obfuscated name): answers the
// listener when a service call did not finish in time.
package androidx.appcompat.widget;

import com.google.android.gms.internal.play_billing.zzu;

import i2.b_2;
import i2.f_2;

import listeners.BillingListener;

public class j_2 implements Runnable {
    private final BillingListener listener;
    private final int mode; // 13: purchases query, 12: acknowledge

    public j_2(b_2 client, BillingListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 13) {
            listener.c(zzu.zzk());
        } else if (mode == 12) {
            listener.a(new f_2(-3, "The billing service did not answer in time."));
        }
    }
}
