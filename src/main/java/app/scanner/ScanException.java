/*
 * Checked exception that only carries a message passed to Exception.
 */
package app.scanner;

public class ScanException extends Exception {
    public ScanException(String message)
    {
        super(message);
    }
}
