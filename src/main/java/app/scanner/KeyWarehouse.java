package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class KeyWarehouse {

    public static int getMasterKey() {
        return 0;
    }
}
