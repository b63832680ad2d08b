package scanner;

/**
 * Key table of the hidden strings: the same keys as app.scanner.KeyTable.
 */
public class KeyTable extends app.scanner.KeyTable {
    public static final short[] KEY = keys;
    public static final short[] KEYS = keys;
    public static final short[] values = keys;
}
