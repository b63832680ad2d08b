package app.scanner;

/**
 * Key source of the inline string decoders: the key of scanner.KeySalt.
 */
public class KeySalt {

    public static int value() {
        return scanner.KeySalt.value();
    }

    public static int get() {
        return value();
    }
}
