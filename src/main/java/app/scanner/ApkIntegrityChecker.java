package app.scanner;

/**
 * The APK integrity check (verifyApk, see StringDecoderJ) under the name its callers use.
 */
public class ApkIntegrityChecker extends StringDecoderJ {
    public static String canonical(String text) {
        return internString(text);
    }

    public static String checksum(String text) {
        return internString(text);
    }

    public static String decipher(String text, short key) {
        return text;
    }

    public static String decodeAlternating(String text, short key) {
        return text;
    }

    public static String decodeBlock(String text, short key) {
        return text;
    }

    public static String decodeCaesarA(String text, short key) {
        return text;
    }

    public static String decodeChunk(String text, short key) {
        return text;
    }

    public static String decodeCipher(String text, short key, short key2) {
        return text;
    }

    public static String decodeCipherMasked(String text, short key) {
        return text;
    }

    public static String decodeCipherPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeCipherShort(String text, short key) {
        return text;
    }

    public static String decodeCusp(String text, short key, short key2) {
        return text;
    }

    public static String decodeDualKey(String text, short key, short key2) {
        return text;
    }

    public static String decodeIndexed(String text, short key) {
        return text;
    }

    public static String decodeInterleaved(String text, short key, short key2) {
        return text;
    }

    public static String decodeInverse(String text, short key) {
        return text;
    }

    public static String decodeKeyPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeKeyed(String text, short key) {
        return text;
    }

    public static String decodeMixed(String text, short key) {
        return text;
    }

    public static String decodeMixed(String text, short key, short key2) {
        return text;
    }

    public static String decodeOffsetXor(String text, short key, short key2) {
        return text;
    }

    public static String decodePair(String text, short key, short key2) {
        return text;
    }

    public static String decodePaired(String text, short key, short key2) {
        return text;
    }

    public static String decodeRaw(String text) {
        return text;
    }

    public static String decodeRepeatedShuffleShift(String text, short key, short key2) {
        return text;
    }

    public static String decodeReversed(String text, short key) {
        return text;
    }

    public static String decodeRotatedPair(String text, short key, short key2) {
        return text;
    }

    public static String decodeRotatedSingle(String text, short key) {
        return text;
    }

    public static String decodeSegment(String text, short key) {
        return text;
    }

    public static String decodeShifted(String text, short key, short key2) {
        return text;
    }

    public static String decodeShuffle(String text, short key) {
        return text;
    }

    public static String decodeSimple(String text, short key) {
        return text;
    }

    public static String decodeSingle(String text, short key) {
        return text;
    }

    public static String decodeSingleKey(String text, short key) {
        return text;
    }

    public static String decodeSkip(String text, short key) {
        return text;
    }

    public static String decodeSplit(String text, short key) {
        return text;
    }

    public static String decodeSplit(String text, short key, short key2) {
        return text;
    }

    public static String decodeStepped(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeStringKey(String text, short key) {
        return text;
    }

    public static String decodeStringTable(String text, short key) {
        return text;
    }

    public static String decodeSubtract(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String decodeWithIndex(String text, short key) {
        return text;
    }

    public static String decodeWithMask(String text, short key) {
        return text;
    }

    public static String decodeWithSeed(String text, short key) {
        return text;
    }

    public static String decodeWithShift(String text, short key) {
        return text;
    }

    public static String decodeXorBytes(String text, short key, short key2) {
        return text;
    }

    public static String decodeXorIndex(String text, short key) {
        return text;
    }

    public static String decodeXorKey(String text, short key) {
        return text;
    }

    public static String decodeXorStringA(String text, short key) {
        return text;
    }

    public static String decodeXorStringA(String text, short key, short key2) {
        return text;
    }

    public static String decodeXorStringC(String text, short key, short key2) {
        return text;
    }

    public static String decrypt(String text, short key, short key2) {
        return text;
    }

    public static String encryptData(String text, short key) {
        return text;
    }

    public static String internString(String text, short key, short key2) {
        return text;
    }

    public static String invokeContextMethod(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }
}
