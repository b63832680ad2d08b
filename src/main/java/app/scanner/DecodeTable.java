package app.scanner;

/**
 * Key table of the inline string decoders: the keys of KeyTable.
 */
public class DecodeTable extends KeyTable {
    public static final short[] KEYS = keys;
}
