/*
 * Mutable holder for one short and one int, both starting at zero.
 */
package app.scanner;

public class ShortIntPair {
    public short shortValue;
    public int intValue;
}
