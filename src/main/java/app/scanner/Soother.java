package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class Soother {

    public static int generateSaltedKey() {
        return 0;
    }
}
