/*
 * Holds six string constants under key-like names; being compile-time constants, they are inlined
 * wherever they are read.
 */
package app.scanner;

public final class ConfigKeys {
    public static final String nameKey = "";
    public static final String typeKey = "";
    public static final String valueKey = "";
    public static final String modeKey = "";
    public static final String actionKey = "";
    public static final String extraKey = "";
}
