/*
 * Passes billing-client answers to PurchaseActivity. Owned purchases are handed on like a fresh
 * purchase update, and a successful acknowledgement stores the premium status.
 */
package listeners;

import com.android.billingclient.api.Purchase;
import com.minevo.speed.meter.video.speed.meter.AdsIntegration.PurchaseActivity;

import i2.f_2;
import i2.o_2;

import java.util.List;

/**
 * Billing answers of the purchase screen: owned purchases found by the query, and acknowledgement
 * results.
 */
public final class BillingListener {
    public final PurchaseActivity activity;

    public BillingListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Purchases found are handled as a purchase update with an OK result.
     */
    public final void c(List purchases) {
        // A null or empty list is dropped, so nothing happens when the user owns no purchase.
        if (purchases != null && !purchases.isEmpty()) {
            activity.p(o_2.a, (List<Purchase>) purchases);
        }
    }

    /**
     * An acknowledged purchase (code 0) saves the premium status.
     */
    public final void a(f_2 result) {
        // Any code other than 0 leaves the saved premium status as it is.
        if (result.a == 0) {
            activity.savePremiumStatus();
        }
    }
}
