package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class PrimarySeed {

    public static int getSeedInt() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
