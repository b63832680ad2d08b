/*
 * A checked exception that carries only a message, so callers must declare it or catch it.
 */
package app.scanner;

public class ScanException3 extends Exception {
    public static final long serialVersionUID = 986695332296361578L;

    public ScanException3(String msg) {
        super(msg);
    }
}
