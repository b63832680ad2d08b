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
}
