package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class TableSeed {

    public static int value() {
        return 0;
    }
}
