// Stand-in for the Play Billing library's BillingClient (obfuscated name). The app's own code
// drives the connection through these fields; with no store on the device it stays
// disconnected, so everything answers unpaid.
package i2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.b0_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class b_2 {
    public volatile int a;        // 0 disconnected, 1 connecting, 2 connected, 3 closed
    public final String b = "7.0.0"; // library version sent when binding
    public final b0_2 d;          // holds the purchases receiver (g) and its context (f)
    public final Context e;
    public final b0_2 f;          // billing event logger
    public n_2 h;                 // service connection, set while setting up
    public boolean l;             // acknowledge supported
    final k_2 listener;
    private ExecutorService executor;

    public b_2(Context context, k_2 listener) {
        Context app = context.getApplicationContext();
        this.e = app != null ? app : context;
        this.listener = listener;
        p_2 receiver = new p_2(this);
        this.d = new b0_2(receiver, this.e);
        receiver.d = this.d;
        this.f = new b0_2(this.e);
    }

    /** Ready: connected with a service connection in place. */
    public boolean a() {
        return a == 2 && h != null;
    }

    /** A handler on the main looper. */
    public Handler b() {
        return new Handler(Looper.getMainLooper());
    }

    /** The result to report when a call could not be run. */
    public f_2 d() {
        return (a == 0 || a == 3) ? o_2.j : o_2.c;
    }

    /**
     * Runs the call on a background thread; posts onTimeout on the handler if it is not done
     * within timeoutMs. Returns null when the call can't be started.
     */
    public <T> Future<T> f(Callable<T> call, long timeoutMs, final Runnable onTimeout, Handler handler) {
        final Future<T> future;
        try {
            future = executor().submit(call);
        } catch (RuntimeException e) {
            zzb.zzj("BillingClient", "The billing call could not start: " + e);
            return null;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzj("BillingClient", "The billing call ran out of time and was stopped.");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }
        }, timeoutMs);
        return future;
    }

    /**
     * Starts a purchase of the product. No store is reachable, so it answers billing
     * unavailable (code 3), and posts that result with no purchases to the listener.
     */
    public f_2 launchBillingFlow(Activity activity, String productId) {
        final f_2 result = o_2.c;
        zzb.zzj("BillingClient", "launchBillingFlow(" + productId + "): " + result.b);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.p(result, zzu.<Purchase>zzk());
            }
        });
        return result;
    }

    private synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "billing-stand-in");
                    t.setDaemon(true);
                    return t;
                }
            });
        }
        return executor;
    }
}
