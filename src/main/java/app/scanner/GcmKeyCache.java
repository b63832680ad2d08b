package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class GcmKeyCache {

    public static int getMissCount() {
        return 0;
    }
}
