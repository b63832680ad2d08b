package app.scanner;

/**
 * Key source of the inline string decoders: the key of scanner.KeyOffset.
 */
public class KeyOffset {

    public static int value() {
        return scanner.KeyOffset.value();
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
