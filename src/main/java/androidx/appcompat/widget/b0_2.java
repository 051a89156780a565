/*
 * Wraps two untyped fields whose meaning depends on the constructor. The Context constructor fills
 * them with the "MySharedPref" preferences and their editor; the two-argument one stores whatever
 * the caller passes. getGameType and saveGameType cast g and f, so they work only on an instance
 * built from a Context.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * The game-type store: g holds the SharedPreferences "MySharedPref" and f its Editor, which the
 * screens cast and use for the pitch lengths too. The billing code also keeps a pair of values in
 * one (a receiver in g and a Context in f) and logs its events through F and G.
 */
public class b0_2 {
    public Object g;
    public Object f;

    public b0_2(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        this.g = prefs;
        // One editor is created here and reused by every save through this instance.
        this.f = prefs.edit();
    }

    public b0_2(Object g, Object f) {
        this.g = g;
        this.f = f;
    }

    /**
     * The stored game type, or "" when none was chosen yet.
     */
    public String getGameType() {
        return ((SharedPreferences) this.g).getString("gameType", "");
    }

    /**
     * commit writes to disk before returning, so the game type is already persisted when this call
     * ends.
     */
    public void saveGameType(String gameType) {
        ((SharedPreferences.Editor) this.f).putString("gameType", gameType);
        ((SharedPreferences.Editor) this.f).commit();
    }

    /**
     * Logs one billing event: a result record from k_2.I.
     */
    public void F(Object record) {
        Log.i("BillingClient", "event: " + record);
    }

    /**
     * Logs one billing event of the API-call kind.
     */
    public void G(Object record) {
        Log.i("BillingClient", "api event: " + record);
    }
}
