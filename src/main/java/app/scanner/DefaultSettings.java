/*
 * Mutable process-wide static defaults: a zero count, a zero ratio and an empty label.
 */
package app.scanner;

public class DefaultSettings {
    public static int defaultCount = 0;
    public static double defaultRatio = 0.0D;
    public static String defaultLabel = "";
}
