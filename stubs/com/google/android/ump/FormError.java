// Stand-in for the UMP consent SDK's error of a failed consent update.
package com.google.android.ump;

/**
 * Empty; the SDK's FormError carries an error code and message.
 */
public class FormError {
}
