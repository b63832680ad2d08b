package app.scanner;

/**
 * Key source of the inline string decoders: the key of scanner.KeyShift.
 */
public class KeyShift {

    public static int value() {
        return scanner.KeyShift.value();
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
