/*
 * A plain mutable holder that pairs a short key with an array of short values.
 */
package app.scanner;

public class ShortTable {
    public short key;
    public short[] values;
}
