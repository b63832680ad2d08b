/*
 * Parses one short record from a byte array. The record is laid out as a header byte, a
 * type-length byte, a one-byte payload length, the type text and then the payload. parse checks
 * the header against a fixed bit pattern and decodes the type with TextDecoder, using a name built
 * at call time. It then copies the payload and records the record's total size, so a caller can
 * add that size to the offset to reach the next record. The two top header bits mark the first and
 * last record of a message.
 */
package app.scanner;

public final class NdefRecord2 {
    /**
     * Covers the low six header bits, 0x3F; the two top bits, message begin and end, are not
     * checked.
     */
    public static final int HEADER_MASK = 63;
    /**
     * Within the mask, bits 4 and 0 must be set and all the others clear. In the NDEF header
     * layout this means a short record with no ID field, not chunked, with type name format 1.
     */
    public static final int HEADER_PATTERN = 17;
    public static final String firstConstant;
    public static final String fourthConstant;
    public static final String secondConstant;
    public static final String thirdConstant;
    public final int flags;
    public final byte[] payload;
    /**
     * Total bytes this record occupies from its start offset: three header bytes plus the type
     * plus the payload.
     */
    public final int recordLength;
    public final String type;

    // Decodes the string constants when the class is loaded.
    static {
        // The seed for the first constant is itself derived from a second seed source.
        int seed = SeedSource.getSeedInt() ^ 1052192106;
        short s = (short) (RandomSource2.getSeedValue() ^ seed);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharKind kind = CharKind.forChar(ch);
            short[] keys = KeyTable.keys;
            codePoints[i] = kind.encode((keys[i % keys.length] ^ ((s + s) + i)) + kind.decode(ch));
            i++;
        }
        firstConstant = new String(codePoints, 0, i);
        short s1 = (short) (MersenneTwister.nextInt() ^ -1037);
        short s2 = (short) (MersenneTwister.nextInt() ^ -7187);
        int[] codePoints1 = new int["".length()];
        CharCursor cursor1 = new CharCursor("");
        int i1 = 0;
        while (cursor1.hasNext()) {
            int ch = cursor1.nextChar();
            CharKind kind = CharKind.forChar(ch);
            codePoints1[i1] = kind.encode(kind.decode(ch) - ((i1 * s2) ^ s1));
            i1++;
        }
        secondConstant = new String(codePoints1, 0, i1);
        short s3 = (short) (PcgRandom.getSalt() ^ 14913);
        short s4 = (short) (PcgRandom.getSalt() ^ 24958);
        int[] codePoints2 = new int["".length()];
        CharCursor cursor2 = new CharCursor("");
        int i2 = 0;
        while (cursor2.hasNext()) {
            int ch = cursor2.nextChar();
            CharKind kind = CharKind.forChar(ch);
            codePoints2[i2] = kind.encode((kind.decode(ch) - (s3 + i2)) + s4);
            i2++;
        }
        thirdConstant = new String(codePoints2, 0, i2);
        fourthConstant = ApkIntegrityChecker.decodeCipher("", (short) (PseudoRandom.getSeed() ^ -827));
    }

    public NdefRecord2(int flags, String type, byte[] payload, int recordLength) {
        this.flags = flags;
        this.type = type;
        this.payload = payload;
        this.recordLength = recordLength;
    }

    /**
     * Returns null when the header does not fit the pattern. The caller must ensure that data
     * holds at least startOffset + 3 + type length + payload length bytes, because no bounds are
     * checked here. Example: D1 01 05 followed by six bytes. (0xD1 ^ 0x11) & 0x3F is 0, so the
     * record is accepted with begin and end both set. It has a type of length 1 and a payload of
     * length 5, giving a recordLength of 9.
     */
    public static NdefRecord2 parse(byte[] data, int startOffset) {
        int flags = data[startOffset] & 255;
        if (((flags ^ HEADER_PATTERN) & HEADER_MASK) != 0) {
            return null;
        }
        int lengthOfType = data[startOffset + 1] & 255;
        // A single length byte, so a payload in this form holds at most 255 bytes.
        int payloadLength = data[(startOffset + 2)] & 255;
        String str = CryptoUtil.decodeXorStringC("", (short) (SeedSource.getSeedInt() ^ 31418), (short) (SeedSource.getSeedInt() ^ 20010));
        String type = TextDecoder.decodeBytes(data, (startOffset + 3), lengthOfType, str);
        byte[] payload = new byte[payloadLength];
        // The payload starts right after the three header bytes and the type, because the header
        // pattern rules out an ID-length byte.
        System.arraycopy(data, (startOffset + 3) + lengthOfType, payload, 0, payloadLength);
        return new NdefRecord2(flags, type, payload, lengthOfType + 3 + payloadLength);
    }

    public boolean isMessageBegin() {
        return (this.flags & 0x80) != 0;
    }

    public boolean isMessageEnd() {
        return (this.flags & 0x40) != 0;
    }

    public String getType() {
        return this.type;
    }

    public byte[] getPayload() {
        return this.payload;
    }

    public int getRecordLength() {
        return this.recordLength;
    }
}
