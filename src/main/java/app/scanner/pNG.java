package app.scanner;

/**
 * Key table of the hidden strings: the same keys as KeyTable.
 */
public class pNG extends KeyTable {
    public static final short[] XG = keys;
}
