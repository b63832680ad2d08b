package app.scanner;

/**
 * Key table of the inline string decoders: the keys of KeyTable.
 */
public class MaskTable extends KeyTable {
    public static final short[] MASKS = keys;
    public static final short[] VALUES = keys;
    public static final short[] values = keys;
}
