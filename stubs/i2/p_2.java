// Stand-in for the Play Billing library's purchases-updated receiver (obfuscated name).
package i2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.b0_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzu;

public class p_2 extends BroadcastReceiver {
    public boolean c;  // registered
    public b0_2 d;     // holder of this receiver and its context
    private final b_2 client;

    public p_2(b_2 client) {
        this.client = client;
    }

    /** A purchases update: hands its result (extras RESPONSE_CODE, DEBUG_MESSAGE) and no purchases on. */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.android.vending.billing.PURCHASES_UPDATED".equals(intent.getAction())) {
            return;
        }
        f_2 result = new f_2(intent.getIntExtra("RESPONSE_CODE", 6), intent.getStringExtra("DEBUG_MESSAGE"));
        client.listener.p(result, zzu.<Purchase>zzk());
    }
}
