/*
 * Unchecked exception with a message and an optional cause; getInnerCause simply returns getCause.
 */
package app.scanner;

public class ScanException5 extends RuntimeException {

    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the class stays
     * compatible.
     */
    public static final long serialVersionUID = 5563335279583210658L;

    public ScanException5(String msg) {
        super(msg);
    }

    public ScanException5(String msg, Throwable th) {
        super(msg, th);
    }

    /**
     * @deprecated use getCause()
     */
    @Deprecated
    public Throwable getInnerCause() {
        return super.getCause();
    }
}
