package app.scanner;

/**
 * Key source of the inline string decoders: the key of scanner.KeyPad.
 */
public class KeyPad {

    public static int value() {
        return scanner.KeyPad.value();
    }

    public static int get() {
        return value();
    }

    public static int getKey() {
        return value();
    }
}
