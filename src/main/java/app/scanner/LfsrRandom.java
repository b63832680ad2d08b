package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class LfsrRandom {

    public static int getState() {
        return 0;
    }
}
