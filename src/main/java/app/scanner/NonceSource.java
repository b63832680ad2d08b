package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class NonceSource {

    public static int value() {
        return 0;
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
