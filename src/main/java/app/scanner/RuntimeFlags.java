package app.scanner;

/**
 * Set when intent handling is switched off at run time.
 */
public final class RuntimeFlags {
    public static boolean disabled = false;
}
