/*
 * Runtime exception that carries a TimeValues object, stored as given, along with its message and
 * optional cause; getConfig returns it.
 */
package app.scanner;

public class ScanException2 extends AppRuntimeException {

    public final TimeValues config;

    public ScanException2(String message, TimeValues config) {
        super(message);
        this.config = config;
    }

    public ScanException2(String message, Throwable cause, TimeValues config) {
        super(message, cause);
        this.config = config;
    }

    public TimeValues getConfig() {
        return this.config;
    }

}
