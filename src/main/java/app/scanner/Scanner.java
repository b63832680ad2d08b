package app.scanner;

/**
 * A scanner that ScannerSetupTask sets up off the caller's thread.
 */
public interface Scanner {
    void setupScanner();
}
