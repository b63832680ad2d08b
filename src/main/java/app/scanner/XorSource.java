package app.scanner;

/**
 * Key source of the inline string decoders: the key of decoding.XorSource.
 */
public class XorSource {

    public static int value() {
        return decoding.XorSource.value();
    }
}
