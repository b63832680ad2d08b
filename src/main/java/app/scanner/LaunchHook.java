package app.scanner;

/**
 * The hook that NfcReader runs before it starts the NFC settings activity; nothing is hooked in.
 */
public class LaunchHook {
    public static void run() {
    }
}
