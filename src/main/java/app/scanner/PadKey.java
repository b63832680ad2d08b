package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class PadKey {

    public static int get() {
        return 0;
    }

    public static int getKey() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
