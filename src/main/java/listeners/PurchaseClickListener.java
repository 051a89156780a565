/*
 * Handles the purchase screen's buttons by mode. Buy Now starts the billing flow for the
 * activity's product, and any other mode moves on to MainActivity and closes the purchase screen.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.minevo.speed.meter.video.speed.meter.MainActivity;
import com.minevo.speed.meter.video.speed.meter.AdsIntegration.PurchaseActivity;

import i2.f_2;

/**
 * Mode 0 (Buy Now) starts the purchase of productId; mode 1 (Continue) opens the home screen.
 */
public final class PurchaseClickListener implements View.OnClickListener {
    public final PurchaseActivity activity;
    public final int mode;

    public PurchaseClickListener(PurchaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                f_2 result = activity.billingClient.launchBillingFlow(activity, activity.productId);
                // A started flow reports its outcome to PurchaseActivity.p; anything else is shown.
                if (result.a != 0) {
                    // Any result code other than 0 means the flow did not start, and the toast
                    // shows that code.
                    Toast.makeText(activity, "Purchase not available (code " + result.a + ").", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                activity.startActivity(new Intent(activity, MainActivity.class));
                // finish removes the purchase screen, so pressing back on the home screen does not
                // return to it.
                activity.finish();
        }
    }
}
