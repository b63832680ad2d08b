package app.scanner;

/**
 * Key source of the inline string decoders: the key of scanner.KeyTweak.
 */
public class KeyTweak {

    public static int value() {
        return scanner.KeyTweak.value();
    }
}
