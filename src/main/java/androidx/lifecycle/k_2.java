/*
 * Static helpers for the screens: the premium flag from the "isPremium_const" preferences, the
 * current network state, and the text of a billing log line.
 */
package androidx.lifecycle;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import i2.f_2;

public final class k_2 {
    /**
     * True once the premium purchase was saved (PurchaseActivity.savePremiumStatus).
     */
    public static boolean q(Context context) {
        // A missing key reads as false, so a fresh install is not premium.
        return context.getSharedPreferences("isPremium_const", Context.MODE_PRIVATE).getBoolean("isPremium", false);
    }

    /**
     * True while a network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null; that case and having no active network both report not
        // connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The billing log record b0_2.F takes: why, during which operation, with which result.
     */
    public static Object I(int reason, int operation, f_2 result) {
        // Builds plain text, for example "reason=2 operation=5 responseCode=0"; result must not be
        // null.
        return "reason=" + reason + " operation=" + operation + " responseCode=" + result.a;
    }
}
