/*
 * Holds text and numeric constants; four of the strings are computed once during class
 * initialization. Each of three loops walks a literal string with CharCursor. Every character is
 * decoded by its CharKind, shifted by a position-dependent key term, and re-encoded by the same
 * kind. The fourth string is produced by ScannerHelpers.decodeXorIndex. The keys come from
 * seed-source calls XORed with constants and cast to short, which keeps the low 16 bits. The calls
 * run in the order written during initialization.
 */
package app.scanner;

public final class ScanConstants3 {
    public static final String EMPTY_TEXT = "";
    public static final boolean ENABLED_FLAG = false;
    public static final String DEFAULT_KEY;
    public static final String DEFAULT_SECRET;
    public static final String DEFAULT_TOKEN;
    public static final int MAX_LENGTH = 44;
    @Deprecated
    public static final String LEGACY_VALUE;

    static {
        int keyMask = PcgRandom.getSalt() ^ (0xab7fa93 ^ 0xd7b039fa);
        short key1 = (short) (PseudoRandom.getSeed() ^ keyMask);
        String key = "";
        int len = key.length();
        // The buffer is sized from the source length, and idx counts the code points written, so
        // only filled slots become the string.
        int[] buffer = new int[len];
        CharCursor stringDecrypt = new CharCursor(key);
        int idx = 0;
        while (stringDecrypt.hasNext()) {
            int cipherChar = stringDecrypt.nextChar();
            CharKind charKind = CharKind.kindOf(cipherChar);
            int plain = charKind.decode(cipherChar);
            // Adds key1 XOR the position. For example, with key1 5 at idx 2, the term is 7.
            int decoded = (key1 ^ idx) + plain;
            buffer[idx] = charKind.encode(decoded);
            idx++;
        }
        String fieldA = new String(buffer, 0, idx);
        DEFAULT_KEY = fieldA;

        int secretMask = RandomSource2.getSeedValue() ^ 0xa1ab70b6;
        short k1 = (short) (XorShiftRandom.getSeedInt() ^ secretMask);
        short k2 = (short) (XorShiftRandom.getSeedInt() ^ (0x54ef3013 ^ 0x54ef4286));
        String secret = "";
        int secretLen = secret.length();
        int[] secretBuffer = new int[secretLen];
        CharCursor secretDecrypt = new CharCursor(secret);
        int secretIdx = 0;
        while (secretDecrypt.hasNext()) {
            int cipherChar = secretDecrypt.nextChar();
            CharKind charKind = CharKind.kindOf(cipherChar);
            int plain = charKind.decode(cipherChar);
            // The term is (k2 × position) XOR k1, so the shift changes with each character.
            int maskedKey = k2 * secretIdx;
            int xorTerm = maskedKey ^ k1;
            int decoded = plain + xorTerm;
            secretBuffer[secretIdx] = charKind.encode(decoded);
            secretIdx++;
        }
        String fieldB = new String(secretBuffer, 0, secretIdx);
        DEFAULT_SECRET = fieldB;

        int tokenSalt = MersenneTwister.nextInt() ^ (0x4b3662f5 ^ 0x3f0394de);
        short tokenKey = (short) (ScrambledRandom.getSeedInt() ^ tokenSalt);
        String tokenSeed = "";
        // This string comes from a helper that receives the truncated key together with the
        // literal.
        String fieldC = ScannerHelpers.decodeXorIndex(tokenSeed, tokenKey);
        DEFAULT_TOKEN = fieldC;

        short mixKey = (short) (PseudoRandom.getSeed() ^ (0x1ca13795 ^ 0xc61ce59 ^ 0xef3f34d5));
        String mixed = "";
        int mixedLen = mixed.length();
        int[] mixedBuffer = new int[mixedLen];
        CharCursor mixedDecrypt = new CharCursor(mixed);
        int mixedIdx = 0;
        while (mixedDecrypt.hasNext()) {
            int cipherChar = mixedDecrypt.nextChar();
            CharKind charKind = CharKind.kindOf(cipherChar);
            int plain = charKind.decode(cipherChar);
            // The three additions give position + 3 × mixKey. For example, with mixKey 4 at index
            // 1, the shift is 13.
            int shift1 = mixedIdx + mixKey;
            int shift2 = shift1 + mixKey;
            int shift3 = shift2 + mixKey;
            int decoded = plain + shift3;
            mixedBuffer[mixedIdx] = charKind.encode(decoded);
            mixedIdx++;
        }
        String fieldD = new String(mixedBuffer, 0, mixedIdx);
        LEGACY_VALUE = fieldD;
    }
}
