/*
 * Two mutable global boolean switches, both off until some code sets them.
 */
package app.scanner;

public class FeatureFlags2 {
    public static boolean VERBOSE_LOGS = false;

    public static boolean DEBUG_BUILD = false;
}
