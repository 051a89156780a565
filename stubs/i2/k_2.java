// Stand-in for the Play Billing library's PurchasesUpdatedListener (obfuscated name).
package i2;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface k_2 {
    void p(f_2 result, List<Purchase> purchases);
}
