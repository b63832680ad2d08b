package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class Crypts {

    public static int getSeedValue() {
        return 0;
    }
}
