/*
 * Checked exception with an optional message and no fields of its own.
 */
package app.scanner;

public final class DeviceException3 extends Exception {
    public DeviceException3() {
    }

    public DeviceException3(String str) {
        super(str);
    }
}
