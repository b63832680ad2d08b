package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class StateValue3 {

    public static int getFlag() {
        return 0;
    }
}
