// Stand-in for the Play Billing library's service connection (obfuscated name): tracks the
// client's connection state. With no store on the device it is never connected.
package i2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zzb;

import listeners.BillingListener;

public class n_2 implements ServiceConnection {
    private final b_2 client;

    public n_2(b_2 client, BillingListener listener) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        zzb.zzi("BillingClient", "Billing service connected.");
        client.l = true;
        client.a = 2;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        zzb.zzj("BillingClient", "Billing service disconnected.");
        client.a = 0;
    }
}
