package app.scanner;

/**
 * String table of the hidden strings that ReaderException2 looks its detail code up in (see StringTable9).
 */
public class StringTable8 {
    public static final String lookup(String code) {
        return code;
    }
}
