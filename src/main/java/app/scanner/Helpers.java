package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class Helpers {

    public static int stateValue() {
        return 0;
    }
}
