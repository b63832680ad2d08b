/*
 * Unchecked exception with an optional message, so callers need not declare it.
 */
package app.scanner;

public class DeviceException2 extends RuntimeException {
    public DeviceException2() {
    }

    public DeviceException2(String message) {
        super(message);
    }
}
