package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class EntropySource {

    public static int getSeed() {
        return 0;
    }

    public static int getSeedInt() {
        return 0;
    }

    public static int getValue() {
        return 0;
    }
}
