/*
 * Groups three related result parts in public mutable fields.
 */
package app.scanner;

public class ResultHolder3 {
    public IndexedSlot primary;
    public ResultPart secondary;
    public DecodeResult tertiary;
}
