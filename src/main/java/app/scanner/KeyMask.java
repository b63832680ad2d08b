package app.scanner;

/**
 * Key source of the inline string decoders: the key of scanner.KeyMask.
 */
public class KeyMask {

    public static int value() {
        return scanner.KeyMask.value();
    }

    public static int get() {
        return value();
    }

    public static int getKey() {
        return value();
    }
}
