/*
 * Process-wide ad switches and interstitial counters kept in static fields, so every screen and ad
 * callback reads and raises the same values.
 */
package ads;

/**
 * Ad switches, set from the remote config by AdConfigListener and cleared for premium users.
 */
public final class AdConfig {
    public static boolean showBanner;
    public static boolean showInterstitial;
    public static boolean showNative;
    /** Interstitials allowed per session; 0 means no limit. */
    public static int interstitialCount;
    /** Interstitials shown so far. */
    public static int interstitialShownCount;
}
