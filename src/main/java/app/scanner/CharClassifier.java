package app.scanner;

/**
 * Character kind of the inline string decoders (see CharKind).
 */
public class CharClassifier extends CharKind {
    public static final CharClassifier sameKind = new CharClassifier();

    public static CharClassifier kindOf(int c) {
        return sameKind;
    }
}
