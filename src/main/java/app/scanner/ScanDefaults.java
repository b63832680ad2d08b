/*
 * Shared defaults for a name and a numeric value, public and non-final, so any caller can change
 * them for everyone.
 */
package app.scanner;

public class ScanDefaults {
    public static String defaultName = "";
    public static double defaultValue = 0.0;
}
