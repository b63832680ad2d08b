package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class SaltSeed {

    public static int value() {
        return 0;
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
