package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class Rng3 {

    public static int getNonce() {
        return 0;
    }
}
