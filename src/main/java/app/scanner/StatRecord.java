/*
 * Holds one label paired with a long value.
 */
package app.scanner;

public class StatRecord {
    public String label;
    public long value;
}
