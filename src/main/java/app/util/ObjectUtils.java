package app.util;

public final class ObjectUtils {
    /** Hex digits, lowest first. */
    public static final char[] charTable = "0123456789abcdef".toCharArray();

    /**
     * True when both are null or first equals second.
     */
    public static boolean nullSafeEquals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
