package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class ScramblingKey1 {

    public static int getSequence() {
        return 0;
    }
}
