/*
 * Holds two integer resource identifiers as compile-time constants.
 */
package app.scanner;

public final class ResourceIds7 {
    public static final int secondaryResId = 0x7f0f0001;
    public static final int primaryResId = 0x7f0f0000;
}
