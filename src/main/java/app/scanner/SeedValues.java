package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class SeedValues {

    public static int getSeedValue() {
        return 0;
    }

    public static int seedDerivedValue() {
        return 0;
    }
}
