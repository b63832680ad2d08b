/*
 * Holds one DeviceInfo3 reference, set at construction and returned by getValue.
 */
package app.scanner;

public class ValueHolder5 {
    public DeviceInfo3 value;

    public ValueHolder5(DeviceInfo3 value) {
        this.value = value;
    }

    public DeviceInfo3 getValue() {
        return value;
    }
}
