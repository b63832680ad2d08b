/*
 * Two integer resource identifiers held as constants.
 */
package app.scanner;

public final class ResourceIds13 {
    public static final int primaryResId = 2130968577;

    public static final int secondaryResId = 2130968576;
}
