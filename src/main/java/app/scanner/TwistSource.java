package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class TwistSource {

    public static int getKey() {
        return 0;
    }
}
