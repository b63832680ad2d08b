/*
 * Mutable int holder, starting at zero, with a getter and a setter.
 */
package app.scanner;

/**
 * Simple mutable integer holder.
 */
public class IntBox {
    public int value = 0;

    public int getValue() {
        return value;
    }

    public void setValue(int newValue) {
        this.value = newValue;
    }
}
