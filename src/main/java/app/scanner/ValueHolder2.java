package app.scanner;

/**
 * Holder for a single 16-bit value.
 */
public class ValueHolder2 {
    public short value;
}
