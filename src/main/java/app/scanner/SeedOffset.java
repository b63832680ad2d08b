package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class SeedOffset {

    public static int getSeedValue() {
        return 0;
    }

    public static int value() {
        return 0;
    }
}
