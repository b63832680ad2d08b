/*
 * Holds one fixed integer resource identifier as a public constant.
 */
package app.scanner;

public final class AppResources {
    public static final int layoutId = 2131755008;
}
