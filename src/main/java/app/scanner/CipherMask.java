package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class CipherMask {

    public static int get() {
        return 0;
    }

    public static int getSeedInt() {
        return 0;
    }
}
