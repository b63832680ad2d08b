package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class KeyOffset {

    public static int value() {
        return 0;
    }

    public static int get() {
        return value();
    }

    public static int getKey() {
        return value();
    }

    public static int seed() {
        return value();
    }
}
