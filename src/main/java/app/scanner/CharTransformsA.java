package app.scanner;

/**
 * Character kind of the inline string decoders (see CharKind).
 */
public class CharTransformsA extends CharKind {
    public static final CharTransformsA sameKind = new CharTransformsA();

    public static CharTransformsA forType(int c) {
        return sameKind;
    }
}
