package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class KeySalt {

    public static int value() {
        return 0;
    }

    public static int get() {
        return value();
    }
}
