package app.scanner;

/**
 * Key source of the inline string decoders: the key of support.BiasSource.
 */
public class BiasSource {

    public static int value() {
        return support.BiasSource.value();
    }

    public static int get() {
        return value();
    }
}
