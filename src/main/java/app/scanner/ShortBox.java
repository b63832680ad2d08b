package app.scanner;

/**
 * Mutable holder for one short value, public so callers can read and write it in place; it starts
 * at zero.
 */
public class ShortBox {
    public short value;

    public ShortBox() {
    }

}
