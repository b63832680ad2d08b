package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class MixSeed {

    public static int value() {
        return 0;
    }

    public static int getSeedValue() {
        return value();
    }
}
