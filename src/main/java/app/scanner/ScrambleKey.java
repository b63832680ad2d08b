/*
 * Holds a short key and a table of shorts, with no behaviour.
 */
package app.scanner;

public class ScrambleKey {
    public short key;
    public short[] table;

    public ScrambleKey() {
    }
}
