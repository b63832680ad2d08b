package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class BiasSeed {

    public static int value() {
        return 0;
    }
}
