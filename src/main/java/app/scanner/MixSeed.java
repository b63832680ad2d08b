package app.scanner;

/**
 * Key source of the inline string decoders: the key of decoding.MixSeed.
 */
public class MixSeed {

    public static int value() {
        return decoding.MixSeed.value();
    }

    public static int getSeedValue() {
        return value();
    }
}
