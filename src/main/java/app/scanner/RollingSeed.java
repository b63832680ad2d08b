package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class RollingSeed {

    public static int next() {
        return 0;
    }
}
