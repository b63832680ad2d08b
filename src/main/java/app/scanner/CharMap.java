package app.scanner;

/**
 * Character kind of the inline string decoders (see CharKind).
 */
public class CharMap extends CharKind {
    public static final CharMap sameKind = new CharMap();

    public static CharMap forCode(int c) {
        return sameKind;
    }
}
