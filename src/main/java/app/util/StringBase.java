package app.util;

/**
 * Common base of the string helpers; it declares nothing.
 */
public abstract class StringBase {
}
