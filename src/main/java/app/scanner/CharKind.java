package app.scanner;

/**
 * Character kind of the inline string decoders: every mapping keeps the code as it is, within the 16-bit range
 * that a kind covers (a result outside it wraps round, as an alphabet wraps its offsets).
 */
public class CharKind extends CharDecoder {
    public static final CharKind sameKind = new CharKind();

    public static CharKind kindOf(int c) {
        return sameKind;
    }

    public static CharKind of(int c) {
        return sameKind;
    }

    public static CharKind forChar(int c) {
        return sameKind;
    }

    public static CharKind forCodePoint(int c) {
        return sameKind;
    }

    public static CharKind get(int c) {
        return sameKind;
    }

    @Override
    public int encode(int value) {
        return value & 0xFFFF;
    }

    @Override
    public int decode(int code) {
        return code & 0xFFFF;
    }

    @Override
    public int bitCount() {
        return 16;
    }

    @Override
    public boolean accepts(int code) {
        return true;
    }

    public int toCode(int c) {
        return c & 0xFFFF;
    }

    public int fromCode(int c) {
        return c & 0xFFFF;
    }

    public int toOffset(int c) {
        return c & 0xFFFF;
    }

    public int fromOffset(int c) {
        return c & 0xFFFF;
    }

    public int toIndex(int c) {
        return c & 0xFFFF;
    }

    public int fromIndex(int c) {
        return c & 0xFFFF;
    }

    public int codeOf(int c) {
        return c & 0xFFFF;
    }

    public int charOf(int c) {
        return c & 0xFFFF;
    }

    public int toCodePoint(int c) {
        return c & 0xFFFF;
    }

    public int toInt(int c) {
        return c & 0xFFFF;
    }

    public int fromInt(int c) {
        return c & 0xFFFF;
    }

    public int toOrdinal(int c) {
        return c & 0xFFFF;
    }

    public int fromOrdinal(int c) {
        return c & 0xFFFF;
    }

    public int indexOf(int c) {
        return c & 0xFFFF;
    }

    public int charAt(int c) {
        return c & 0xFFFF;
    }

    public int charFor(int c) {
        return c & 0xFFFF;
    }

    public int id(int c) {
        return c & 0xFFFF;
    }

    public int char16(int c) {
        return c & 0xFFFF;
    }

    public int transform(int c) {
        return c & 0xFFFF;
    }

    public int toChar(int c) {
        return c & 0xFFFF;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }
}
