package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class SeedGeneratorB {

    public static int generateA() {
        return 0;
    }
}
