package app.scanner;

/**
 * Base64 with the standard alphabet, in the forms the older stream classes and the discovery
 * parser call (Base64Codec does the work).
 */
public final class Base64Codec2 {

    public static byte[] getDecodabet() {
        return Base64Codec.STANDARD_DECODABET;
    }

    public static byte[] getDecodeTable() {
        return Base64Codec.STANDARD_DECODABET;
    }

    public static byte[] encode3to4(byte[] source, int srcOffset, int numSigBytes, byte[] destination, int destOffset) {
        return Base64Codec.encode3to4(source, srcOffset, numSigBytes, destination, destOffset, 0);
    }

    /** Encodes the first numSigBytes of threeBytes into b4 and returns b4. */
    public static byte[] encode(byte[] b4, byte[] threeBytes, int numSigBytes) {
        return Base64Codec.encode3to4(threeBytes, 0, numSigBytes, b4, 0, 0);
    }

    public static int decode4to3(byte[] source, int srcOffset, byte[] destination, int destOffset) {
        return Base64Codec.decode4to3(source, srcOffset, destination, destOffset, 0);
    }

    public static byte[] decode(String text) {
        return Base64Codec.decode(text, 0);
    }
}
