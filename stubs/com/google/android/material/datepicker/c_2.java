// Stand-in for Kotlin's Intrinsics null checks (obfuscated name).
package com.google.android.material.datepicker;

public final class c_2 {

    private c_2() {
    }

    // Parameter check: throws when value is null.
    public static void g(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Null given for " + paramName);
        }
    }

    // Expression check: throws when value is null.
    public static void f(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException("Null value of " + expression);
        }
    }
}
