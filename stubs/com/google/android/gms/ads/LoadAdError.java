// Stand-in for the Mobile Ads SDK's load error: a code and a message.
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        // Prefixes the code; the SDK returns the bare message.
        return "code " + code + ": " + message;
    }
}
