package app.scanner;

/**
 * Key table of the inline string decoders: the keys of KeyTable.
 */
public class CipherKeys extends KeyTable {
    public static final short[] TABLE = keys;
}
