package app.scanner;

/**
 * Key table of the inline string decoders: the keys of KeyTable.
 */
public class XorTable extends KeyTable {
    public static final short[] KEYS = keys;
    public static final short[] TABLE = keys;
    public static final short[] VALUES = keys;
    public static final short[] values = keys;
    public static final short[] xorKeys = keys;
}
