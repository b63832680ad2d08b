package app.scanner;

/**
 * Key source of the inline string decoders: a fixed key.
 */
public class BarcodeEncoding4 {

    public static int generateKeyValue() {
        return 0;
    }
}
