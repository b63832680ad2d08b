package app.scanner;

/**
 * Key source of the inline string decoders: the key of decoding.BiasSeed.
 */
public class BiasSeed {

    public static int value() {
        return decoding.BiasSeed.value();
    }
}
