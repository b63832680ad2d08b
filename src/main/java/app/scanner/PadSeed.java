package app.scanner;

/**
 * Key source of the inline string decoders: the key of decoding.PadSeed.
 */
public class PadSeed {

    public static int value() {
        return decoding.PadSeed.value();
    }

    public static int getSeed() {
        return value();
    }
}
