package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class SeedRegister {

    public static int getSeedInt() {
        return 0;
    }

    public static int getSeedValue() {
        return 0;
    }
}
