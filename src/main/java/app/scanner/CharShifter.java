package app.scanner;

/**
 * Character kind of the inline string decoders (see CharKind).
 */
public class CharShifter extends CharKind {
    public static final CharShifter sameKind = new CharShifter();

    public static CharShifter of(int c) {
        return sameKind;
    }

    public static CharShifter forCodePoint(int c) {
        return sameKind;
    }

    public static String decodeXorStringA(String text, short key) {
        return text;
    }

    public static String decodeXorStringB(String text, short key) {
        return text;
    }

    public static String decodeXorStringC(String text, short key, short key2) {
        return text;
    }
}
