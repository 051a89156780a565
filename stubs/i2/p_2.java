// Stand-in for the Play Billing library's purchases-updated receiver (obfuscated name).
package i2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.b0_2;

public class p_2 extends BroadcastReceiver {
    public boolean c;  // registered
    public b0_2 d;     // holder of this receiver and its context

    public p_2(b_2 client) {
    }

    /** No store answers here, so a broadcast hands nothing on. */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
