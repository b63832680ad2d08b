/*
 * Checked exception that carries only a message string.
 */
package app.scanner;

public class ScannerException extends Exception {
    public static final long VERSION_ID = 6702397112348068699L;

    public ScannerException(String message) {
        super(message);
    }
}
