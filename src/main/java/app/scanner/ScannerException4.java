/*
 * Checked exception that carries only a detail message, with a fixed serialVersionUID.
 */
package app.scanner;

public class ScannerException4 extends Exception {
    public static final long serialVersionUID = 5809625548004669835L;

    public ScannerException4(String detailMessage) {
        super(detailMessage);
    }
}
