package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class ShuffleSeed {

    public static int getSeedInt() {
        return 0;
    }
}
