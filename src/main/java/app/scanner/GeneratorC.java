package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class GeneratorC {

    public static int generateB() {
        return 0;
    }
}
