package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class KeyPivot {

    public static int get() {
        return 0;
    }

    public static int seed() {
        return 0;
    }
}
