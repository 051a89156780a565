// Stand-in for the Play Billing library's service call (obfuscated name). With no billing
// service behind it, it answers empty: no purchases, acknowledge disconnected.
package i2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.zzu;

import java.util.concurrent.Callable;

import listeners.BillingListener;

public class q_2 implements Callable<Object> {
    private final BillingListener listener;
    private final int mode; // 3: query purchases of product type param, 1: acknowledge (param an a_2)

    public q_2(b_2 client, Object param, BillingListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    /** Posts the answer to the listener on the main looper. */
    @Override
    public Object call() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mode == 3) {
                    listener.c(zzu.zzk());
                } else if (mode == 1) {
                    listener.a(o_2.j);
                }
            }
        });
        return null;
    }
}
