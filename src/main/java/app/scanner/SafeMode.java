package app.scanner;

/**
 * Set while the app runs in safe mode, where intents are not acted on.
 */
public final class SafeMode {
    public static boolean active = false;
}
