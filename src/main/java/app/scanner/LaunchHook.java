package app.scanner;

/**
 * The hook that NfcReader and ScanService run before they start an activity; nothing is hooked in.
 */
public class LaunchHook {
    public static void run() {
    }
}
