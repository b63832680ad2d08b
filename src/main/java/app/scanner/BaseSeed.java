package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class BaseSeed {

    public static int getSeed() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
