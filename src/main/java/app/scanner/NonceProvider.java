package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class NonceProvider {

    public static int get() {
        return 0;
    }
}
