/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package app.scanner;

public class ScanException4 extends Exception {
    public static final long serialVersionUID = -4488969645179680574L;

    public ScanException4(String message) {
        super(message);
    }
}
