/*
 * Maps each code point to one of three shared codec instances and defines the encode/decode
 * contract those instances implement. Callers pick an instance with kindOf, decode the code point
 * to a value, shift that value with a key and the character's index, and encode it back with the
 * same instance. fromValue, toValue and forChar delegate to encode, decode and kindOf.
 */
package app.scanner;

public abstract class CharDecoder {
    public static final CharDecoder plainKind = new ModularCharCodec();
    public static final CharDecoder zeroKind = new ModularCodec();
    public static final CharDecoder specialKind = new SurrogateMapper();

    /**
     * The order of tests matters. Zero always gives zeroKind. Any bit of the fixed mask then gives
     * specialKind, even when bits of 0x780 are also set. Otherwise any bit of 0x780 gives
     * zeroKind, and every remaining value gets plainKind.
     */
    public static CharDecoder kindOf(int meta) {
        CharDecoder returner = null;

        if (meta == 0) {
            returner = zeroKind;
        } else if (((0x720c320c ^ 0x26e927c1 ^ 0x54e5edcd) & meta) != 0) {
            returner = specialKind;
        } else if ((meta & 0x780) != 0) {
            returner = zeroKind;
        } else {
            returner = plainKind;
        }

        return returner;
    }

    /**
     * Implementations pair encode with decode so a value decoded and then encoded by the same
     * instance can be shifted in between.
     */
    public abstract int encode(int value);

    public abstract int decode(int meta);

    public abstract int bitCount();

    public abstract boolean accepts(int meta);

    // Other forms that the callers use (a decode form returns the text it is given)
    public int fromValue(int c) {
        return encode(c);
    }

    public int toValue(int c) {
        return decode(c);
    }

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short key2) {
        return text;
    }

    public static String decodeDouble(String text, short key, short key2) {
        return text;
    }

    public static String decodeInterleaved(String text, short key) {
        return text;
    }

    public static String decodePairs(String text, short key) {
        return text;
    }

    public static String decodeRun(String text, short key) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }

    public static String decodeSpan(String text, short key) {
        return text;
    }

    public static String decodeTable(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short key2) {
        return text;
    }

    public static String decodeXor(String text, short key) {
        return text;
    }

    public static String decodeXorString(String text, short key) {
        return text;
    }

    /**
     * Same selection as kindOf, for callers that name the argument a character.
     */
    public static CharDecoder forChar(int c) {
        return kindOf(c);
    }
}
