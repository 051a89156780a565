package app.util;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringsKt
    extends StringBase
{
    // Returns the part after the last '.', or the whole string when there is no '.'.
    public static String substringAfterLast(String value)
    {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(value, "missingDelimiterValue");
        // An empty value finds no '.' and is returned unchanged.
        int index = value.lastIndexOf('.', value.length() - 1);
        if (index == -1) {
            return value;
        }
        // "a.b.c" gives "c"; a trailing dot gives an empty string.
        value = value.substring(index + 1, value.length());
        Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return value;
    }
}
