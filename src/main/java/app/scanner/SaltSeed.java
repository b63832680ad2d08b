package app.scanner;

/**
 * Key source of the inline string decoders: the key of decoding.SaltSeed.
 */
public class SaltSeed {

    public static int value() {
        return decoding.SaltSeed.value();
    }

    public static int getSeedInt() {
        return value();
    }

    public static int getSeedValue() {
        return value();
    }

    public static int seed() {
        return value();
    }
}
