package app.scanner;

/**
 * Logging switches of the socket reader: verbose output, and debug output once turned on.
 */
public final class AppFlags {
    public static boolean verbose = false;
    public static boolean debugEnabled = false;
}
