package app.util2;

public abstract class StringsKt
    extends StringBase
{
    // Returns the part after the last '.', or the whole string when there is no '.'.
    public static String substringAfterLast(String value)
    {
        com.google.android.material.datepicker.c_2.g(value, "<this>");
        com.google.android.material.datepicker.c_2.g(value, "missingDelimiterValue");
        // An empty value finds no '.' and is returned unchanged.
        int index = value.lastIndexOf('.', value.length() - 1);
        if (index == -1) {
            return value;
        }
        // "a.b.c" gives "c"; a trailing dot gives an empty string.
        value = value.substring(index + 1, value.length());
        com.google.android.material.datepicker.c_2.f(value, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return value;
    }
}
