/*
 * Holds one DeviceInfo3 value, set at construction and readable through the getter or the public
 * field.
 */
package app.scanner;

public class ValueHolder {
    public DeviceInfo3 value;

    public ValueHolder(DeviceInfo3 value) {
        this.value = value;
    }

    public DeviceInfo3 getValue() {
        return this.value;
    }
}
