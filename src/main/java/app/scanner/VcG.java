package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class VcG {

    public static int XG() {
        return 0;
    }
}
