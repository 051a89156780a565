/*
 * Offers a one-time in-app purchase and decides whether to show the buy option. onCreate connects
 * the b_2 billing client, queries existing in-app purchases, and hides the buy layout when k_2.q
 * holds. p receives purchase results: it acknowledges purchases not yet acknowledged, and records
 * premium status for acknowledged purchases that contain productId or for response code 7.
 * savePremiumStatus saves the flag, turns off every ad type in ads.AdConfig and updates the views.
 */
package com.minevo.speed.meter.video.speed.meter.AdsIntegration;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.b0_2;
import androidx.appcompat.widget.j_2;

import com.android.billingclient.api.Purchase;
import com.minevo.speed.meter.video.speed.meter.R;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzu;

import base.MeterTarget;

import i2.b_2;
import i2.f_2;
import i2.k_2;
import i2.n_2;
import i2.o_2;
import i2.p_2;
import i2.q_2;

import java.util.List;

import listeners.BillingListener;
import listeners.PurchaseClickListener;

import org.json.JSONObject;

/**
 * This activity is passed to the b_2 constructor twice, once as the activity and once as a k_2,
 * whose only callback shown here is p.
 */
public class PurchaseActivity extends MeterTarget implements k_2 {
    public LinearLayout buyLayout;
    /**
     * In p, this id is checked with contains against purchase.a() to decide whether an
     * acknowledged purchase grants premium.
     */
    public final String productId = "com.minevo.speed.meter.megatron";
    public b_2 billingClient;

    /**
     * Opens ExitScreen without calling super or finish, so this activity stays underneath it.
     */
    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(PurchaseActivity.this, ExitScreen.class);
        startActivity(intent);
    }

    public Button buyNowButton, continueButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);

        continueButton = findViewById(R.id.btnContinue);
        buyNowButton = findViewById(R.id.btnBuyNow);
        buyLayout = findViewById(R.id.llBuy);
        // The connect attempt and the purchase query below both use this one client instance.
        billingClient = new b_2(this, this);

        // Connect to the billing service
        BillingListener connectionListener = new BillingListener(this);
        // If a() already reports a connection, only a log event is recorded. States 1 and 3 each
        // log and report their own code. Any other state starts a new connection, and only that
        // path passes connectionListener on.
        if (billingClient.a()) {
            zzb.zzi("BillingClient", "Service connection is valid. No need to re-initialize.");
            b0_2 logger = billingClient.f;
            zzfe logEvent = zzff.zzv();
            logEvent.zzj(6);
            logger.G((zzff) logEvent.zzc());
            f_2 okResult = o_2.a;
        } else if (billingClient.a == 1) {
            zzb.zzj("BillingClient", "Client is already in the process of connecting to billing service.");
            billingClient.f.F(androidx.lifecycle.k_2.I(37, 6, o_2.d));
        } else if (billingClient.a == 3) {
            zzb.zzj("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            billingClient.f.F(androidx.lifecycle.k_2.I(38, 6, o_2.j));
        } else {
            // The state is set to 1 before any other work, so a second call made during binding
            // takes the already-connecting branch instead of binding again.
            billingClient.a = 1;
            b0_2 receiverHolder = billingClient.d;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
            p_2 receiver = (p_2) receiverHolder.g;
            Context context = (Context) receiverHolder.f;
            // The receiver's c flag makes registration happen only once, and it is set only after
            // registerReceiver returns.
            if (!receiver.c) {
                int sdkInt = Build.VERSION.SDK_INT;
                b0_2 receiverOwner = receiver.d;
                // From API 33 the three-argument registerReceiver with a flags value is used;
                // earlier levels use the two-argument form.
                if (sdkInt >= 33) {
                    context.registerReceiver((p_2) receiverOwner.g, filter, 2);
                } else {
                    context.registerReceiver((p_2) receiverOwner.g, filter);
                }
                receiver.c = true;
            }
            zzb.zzi("BillingClient", "Starting in-app billing setup.");
            // n_2 carries connectionListener and is the connection object passed to bindService
            // below.
            billingClient.h = new n_2(billingClient, connectionListener);
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            // Only the first resolved service is bound, and only if it belongs to
            // com.android.vending and names a class. Every failure branch resets the state to 0
            // and reports a code with o_2.c, so a later call can start over.
            List<ResolveInfo> services = billingClient.e.getPackageManager().queryIntentServices(serviceIntent, 0);
            int errorCode;
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    if ("com.android.vending".equals(packageName) && className != null) {
                        ComponentName component = new ComponentName(packageName, className);
                        // The bind intent is a copy of the query intent, with an explicit
                        // component and the client's b value added as an extra.
                        Intent bindIntent = new Intent(serviceIntent);
                        bindIntent.setComponent(component);
                        bindIntent.putExtra("playBillingLibraryVersion", billingClient.b);
                        if (billingClient.e.bindService(bindIntent, billingClient.h, 1)) {
                            zzb.zzi("BillingClient", "Service was bonded successfully.");
                        } else {
                            zzb.zzj("BillingClient", "Connection to Billing service is blocked.");
                            errorCode = 39;
                            billingClient.a = 0;
                            zzb.zzi("BillingClient", "Billing service unavailable on device.");
                            billingClient.f.F(androidx.lifecycle.k_2.I(errorCode, 6, o_2.c));
                        }
                    } else {
                        zzb.zzj("BillingClient", "The device doesn't have valid Play Store.");
                        errorCode = 40;
                        billingClient.a = 0;
                        zzb.zzi("BillingClient", "Billing service unavailable on device.");
                        billingClient.f.F(androidx.lifecycle.k_2.I(errorCode, 6, o_2.c));
                    }
                } else {
                    errorCode = 1;
                    billingClient.a = 0;
                    zzb.zzi("BillingClient", "Billing service unavailable on device.");
                    billingClient.f.F(androidx.lifecycle.k_2.I(errorCode, 6, o_2.c));
                }
            } else {
                errorCode = 41;
                billingClient.a = 0;
                zzb.zzi("BillingClient", "Billing service unavailable on device.");
                billingClient.f.F(androidx.lifecycle.k_2.I(errorCode, 6, o_2.c));
            }
        }

        // The query runs right after the connect attempt and does not wait for connectionListener,
        // so it checks a() first. When there is no connection, it reports the failure and calls
        // the listener's c straight away.
        b_2 billingClient = this.billingClient;
        final BillingListener purchasesListener = new BillingListener(this);
        if (!billingClient.a()) {
            billingClient.f.F(androidx.lifecycle.k_2.I(2, 9, o_2.j));
            purchasesListener.c(zzu.zzk());
        } else if (TextUtils.isEmpty("inapp")) {
            zzb.zzj("BillingClient", "Please provide a valid product type.");
            f_2 invalidTypeResult = o_2.e;
            billingClient.f.F(androidx.lifecycle.k_2.I(50, 9, invalidTypeResult));
            purchasesListener.c(zzu.zzk());
        } else if (billingClient.f(new q_2(billingClient, "inapp", purchasesListener, 3), 30000L, new j_2(billingClient, purchasesListener, 13), billingClient.b()) == null) {
            f_2 failedResult = billingClient.d();
            billingClient.f.F(androidx.lifecycle.k_2.I(25, 9, failedResult));
            purchasesListener.c(zzu.zzk());
        }


        // Hiding the buy layout and relabelling the continue button produces the same screen state
        // that savePremiumStatus leaves.
        if (androidx.lifecycle.k_2.q(PurchaseActivity.this)) {
            buyLayout.setVisibility(View.INVISIBLE);
            continueButton.setText("Get Start");
        }

        // Both buttons share PurchaseClickListener, told apart by index 0 and 1.
        buyNowButton.setOnClickListener(new PurchaseClickListener(this, 0));

        continueButton.setOnClickListener(new PurchaseClickListener(this, 1));
    }


    /**
     * Response code 0 with a non-null list goes through each purchase, and code 7 saves premium
     * status directly. Code 1 and all other codes leave everything unchanged.
     */
    @Override
    public final void p(f_2 billingResult, List<Purchase> list) {
        int responseCode = billingResult.a;
        if (responseCode == 0 && list != null) {
            for (Purchase purchase : list) {
                // Any purchaseState other than 4 maps to 1, and a missing field defaults to 1. For
                // example, 0 becomes 1 and is processed, while 4 becomes 2 and is skipped.
                int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                if (purchaseState == 1) {
                    BillingListener acknowledgeListener = new BillingListener(this);
                    final JSONObject purchaseJson = purchase.c;
                    // A missing acknowledged field counts as true, so such a purchase goes
                    // straight to the productId check and is never acknowledged.
                    if (purchaseJson.optBoolean("acknowledged", true)) {
                        if (purchase.a().contains(productId)) {
                            savePremiumStatus();
                        }
                    } else {
                        b_2 billingClient = this.billingClient;
                        // The token is read from the token field, falling back to purchaseToken.
                        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        i2.a_2 acknowledgeParams = new i2.a_2(1);
                        acknowledgeParams.b = purchaseToken;

                        // These checks mirror the query path. No connection, an empty token or the
                        // client's l flag being off each send a result to acknowledgeListener.a,
                        // then move on to the next purchase without scheduling anything.
                        if (!billingClient.a()) {
                            f_2 disconnectedResult = o_2.j;
                            billingClient.f.F(androidx.lifecycle.k_2.I(2, 3, disconnectedResult));
                            acknowledgeListener.a(disconnectedResult);
                            continue;
                        }
                        if (TextUtils.isEmpty(acknowledgeParams.b)) {
                            zzb.zzj("BillingClient", "Please provide a valid purchase token.");
                            f_2 invalidTokenResult = o_2.g;
                            billingClient.f.F(androidx.lifecycle.k_2.I(26, 3, invalidTokenResult));
                            acknowledgeListener.a(invalidTokenResult);
                            continue;
                        }
                        if (!billingClient.l) {
                            f_2 unsupportedResult = o_2.b;
                            billingClient.f.F(androidx.lifecycle.k_2.I(27, 3, unsupportedResult));
                            acknowledgeListener.a(unsupportedResult);
                            continue;
                        }
                        // Scheduled with a 30000 ms timeout, with j_2 as the timeout path. A null
                        // return reports the failure from d(). p itself never calls
                        // savePremiumStatus on this path.
                        if (billingClient.f(new q_2(billingClient, acknowledgeParams, acknowledgeListener, 1), 30000L, new j_2(billingClient, acknowledgeListener, 12), billingClient.b()) == null) {
                            f_2 failedResult = billingClient.d();
                            billingClient.f.F(androidx.lifecycle.k_2.I(25, 3, failedResult));
                            acknowledgeListener.a(failedResult);
                        }

                    }
                }
            }
        } else if (responseCode == 1) {

        } else if (responseCode == 7) {
            savePremiumStatus();
        }
    }


    /**
     * Stores isPremium=true in the isPremium_const preferences with apply, which writes in the
     * background. It then turns off all three static ad switches for the rest of the process and
     * hides the buy layout. Because it touches views, it expects to run on the UI thread.
     */
    public final void savePremiumStatus() {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("isPremium_const", MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean("isPremium", true);
        edit.apply();
        ads.AdConfig.showInterstitial = false;
        ads.AdConfig.showBanner = false;
        ads.AdConfig.showNative = false;
        buyLayout.setVisibility(View.INVISIBLE);
        continueButton.setText("Get Start");
    }


}
