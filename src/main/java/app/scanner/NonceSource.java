package app.scanner;

/**
 * Key source of the inline string decoders: the key of codec.NonceSource.
 */
public class NonceSource {

    public static int value() {
        return codec.NonceSource.value();
    }

    public static int get() {
        return value();
    }

    public static int getKey() {
        return value();
    }

    public static int getSeed() {
        return value();
    }

    public static int seed() {
        return value();
    }
}
