package app.scanner;

/**
 * Key source of the inline string decoders: the key of scanner.KeyBias.
 */
public class KeyBias {

    public static int value() {
        return scanner.KeyBias.value();
    }

    public static int get() {
        return value();
    }

    public static int seed() {
        return value();
    }
}
