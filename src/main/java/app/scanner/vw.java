package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class vw {

    public static int XG() {
        return 0;
    }
}
