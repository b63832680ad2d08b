package app.scanner;

import java.io.ByteArrayOutputStream;

/**
 * Base64 (RFC 4648) for the image and stream encoders: three bytes to four characters and back,
 * standard or URL-safe alphabet (option 16), lines of 76 characters on request (option 8).
 * In the decoding table -5 marks white space, -1 the padding '=' and -9 anything else.
 */
public class Base64Codec {
    public static final int DO_BREAK_LINES = 8;
    public static final int URL_SAFE = 16;
    public static final int MAX_LINE_LENGTH = 76;
    public static final byte EQUALS_SIGN = (byte) '=';
    public static final byte NEW_LINE = (byte) '\n';
    public static final byte WHITE_SPACE_ENC = -5;
    public static final byte EQUALS_SIGN_ENC = -1;

    public static final byte[] STANDARD_ALPHABET = alphabet('+', '/');
    public static final byte[] URL_SAFE_ALPHABET = alphabet('-', '_');
    public static final byte[] STANDARD_DECODABET = decodabet(STANDARD_ALPHABET);
    public static final byte[] URL_SAFE_DECODABET = decodabet(URL_SAFE_ALPHABET);

    public static byte[] alphabet(char c62, char c63) {
        byte[] alphabet = new byte[64];
        for (int i = 0; i < 26; i++) {
            alphabet[i] = (byte) ('A' + i);
            alphabet[26 + i] = (byte) ('a' + i);
        }
        for (int i = 0; i < 10; i++) {
            alphabet[52 + i] = (byte) ('0' + i);
        }
        alphabet[62] = (byte) c62;
        alphabet[63] = (byte) c63;
        return alphabet;
    }

    public static byte[] decodabet(byte[] alphabet) {
        byte[] decodabet = new byte[256];
        java.util.Arrays.fill(decodabet, (byte) -9);
        decodabet['\t'] = WHITE_SPACE_ENC;
        decodabet['\n'] = WHITE_SPACE_ENC;
        decodabet['\r'] = WHITE_SPACE_ENC;
        decodabet[' '] = WHITE_SPACE_ENC;
        decodabet['='] = EQUALS_SIGN_ENC;
        for (int i = 0; i < alphabet.length; i++) {
            decodabet[alphabet[i]] = (byte) i;
        }
        return decodabet;
    }

    public static byte[] getAlphabet(int options) {
        return (options & URL_SAFE) != 0 ? URL_SAFE_ALPHABET : STANDARD_ALPHABET;
    }

    public static byte[] getDecodabet(int options) {
        return (options & URL_SAFE) != 0 ? URL_SAFE_DECODABET : STANDARD_DECODABET;
    }

    /** Encodes numSigBytes (1 to 3) bytes of source from srcOffset as four characters into destination. */
    public static byte[] encode3to4(byte[] source, int srcOffset, int numSigBytes, byte[] destination, int destOffset, int options) {
        byte[] alphabet = getAlphabet(options);
        int inBuff = (numSigBytes > 0 ? ((source[srcOffset] << 24) >>> 8) : 0)
                | (numSigBytes > 1 ? ((source[srcOffset + 1] << 24) >>> 16) : 0)
                | (numSigBytes > 2 ? ((source[srcOffset + 2] << 24) >>> 24) : 0);
        destination[destOffset] = alphabet[(inBuff >>> 18)];
        destination[destOffset + 1] = alphabet[(inBuff >>> 12) & 0x3f];
        destination[destOffset + 2] = numSigBytes > 1 ? alphabet[(inBuff >>> 6) & 0x3f] : EQUALS_SIGN;
        destination[destOffset + 3] = numSigBytes > 2 ? alphabet[inBuff & 0x3f] : EQUALS_SIGN;
        return destination;
    }

    /** Encodes the first numSigBytes of threeBytes into b4 and returns b4. */
    public static byte[] encode3to4(byte[] b4, byte[] threeBytes, int numSigBytes, int options) {
        return encode3to4(threeBytes, 0, numSigBytes, b4, 0, options);
    }

    /** Decodes four characters of source into destination; returns the number of bytes written (1 to 3). */
    public static int decode4to3(byte[] source, int srcOffset, byte[] destination, int destOffset, int options) {
        byte[] decodabet = getDecodabet(options);
        if (source[srcOffset + 2] == EQUALS_SIGN) {
            int outBuff = ((decodabet[source[srcOffset] & 0xff] & 0xff) << 18)
                    | ((decodabet[source[srcOffset + 1] & 0xff] & 0xff) << 12);
            destination[destOffset] = (byte) (outBuff >>> 16);
            return 1;
        } else if (source[srcOffset + 3] == EQUALS_SIGN) {
            int outBuff = ((decodabet[source[srcOffset] & 0xff] & 0xff) << 18)
                    | ((decodabet[source[srcOffset + 1] & 0xff] & 0xff) << 12)
                    | ((decodabet[source[srcOffset + 2] & 0xff] & 0xff) << 6);
            destination[destOffset] = (byte) (outBuff >>> 16);
            destination[destOffset + 1] = (byte) (outBuff >>> 8);
            return 2;
        } else {
            int outBuff = ((decodabet[source[srcOffset] & 0xff] & 0xff) << 18)
                    | ((decodabet[source[srcOffset + 1] & 0xff] & 0xff) << 12)
                    | ((decodabet[source[srcOffset + 2] & 0xff] & 0xff) << 6)
                    | (decodabet[source[srcOffset + 3] & 0xff] & 0xff);
            destination[destOffset] = (byte) (outBuff >> 16);
            destination[destOffset + 1] = (byte) (outBuff >> 8);
            destination[destOffset + 2] = (byte) outBuff;
            return 3;
        }
    }

    /** The whole data as Base64 text; with DO_BREAK_LINES a new line after every 76 characters. */
    public static String encodeLines(byte[] data, int options) {
        boolean breakLines = (options & DO_BREAK_LINES) != 0;
        StringBuilder out = new StringBuilder(data.length * 4 / 3 + 4);
        byte[] b4 = new byte[4];
        int lineLength = 0;
        for (int i = 0; i < data.length; i += 3) {
            encode3to4(data, i, Math.min(3, data.length - i), b4, 0, options);
            for (int j = 0; j < 4; j++) {
                out.append((char) b4[j]);
            }
            lineLength += 4;
            if (breakLines && lineLength >= MAX_LINE_LENGTH && i + 3 < data.length) {
                out.append('\n');
                lineLength = 0;
            }
        }
        return out.toString();
    }

    /** Decodes Base64 text, skipping white space; stops at the padding. */
    public static byte[] decode(String text, int options) {
        byte[] decodabet = getDecodabet(options);
        byte[] source = text.getBytes();
        ByteArrayOutputStream out = new ByteArrayOutputStream(source.length * 3 / 4);
        byte[] b4 = new byte[4];
        byte[] b3 = new byte[3];
        int b4Posn = 0;
        for (int i = 0; i < source.length; i++) {
            byte sbiDecode = decodabet[source[i] & 0xff];
            if (sbiDecode >= EQUALS_SIGN_ENC) {
                b4[b4Posn++] = source[i];
                if (b4Posn > 3) {
                    int n = decode4to3(b4, 0, b3, 0, options);
                    out.write(b3, 0, n);
                    b4Posn = 0;
                    if (source[i] == EQUALS_SIGN) {
                        break;
                    }
                }
            } else if (sbiDecode != WHITE_SPACE_ENC) {
                throw new IllegalArgumentException(String.valueOf(i));
            }
        }
        return out.toByteArray();
    }
}
