/*
 * Static equality helper that tolerates null on either side: (null, null) gives true and (null,
 * "a") gives false.
 */
package app.util;

public final class ObjectUtils {
    /**
     * True when both are null or first equals second.
     */
    public static boolean nullSafeEquals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
