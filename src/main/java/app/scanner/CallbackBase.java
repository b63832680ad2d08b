package app.scanner;

/**
 * The second base of ScannerCallback2, beside DataListener.
 */
public interface CallbackBase {
}
