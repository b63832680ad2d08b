package crypt;

/**
 * Character kind of the hidden strings (see app.scanner.CharKind): keeps each code as it is.
 */
public class CharCodec extends app.scanner.CharCodec {
    public static final CharCodec sameKind = new CharCodec();

    public static CharCodec of(int c) {
        return sameKind;
    }
}
