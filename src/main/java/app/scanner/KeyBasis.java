package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class KeyBasis {

    public static int seed() {
        return 0;
    }
}
