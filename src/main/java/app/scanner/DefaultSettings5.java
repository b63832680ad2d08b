/*
 * Two public static defaults, scale and name, shared and writable by all callers.
 */
package app.scanner;

public class DefaultSettings5 {
    public static double defaultScale = 0.0;
    public static String defaultName = "";
}
