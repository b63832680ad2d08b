package app.scanner;

/**
 * Key table of the inline string decoders: the keys of KeyTable.
 */
public class ShiftTable extends KeyTable {
    public static final short[] KEYS = keys;
    public static final short[] VALUES = keys;
}
