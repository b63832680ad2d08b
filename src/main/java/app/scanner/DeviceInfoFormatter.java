package app.scanner;

/**
 * Builds a text value from the bit source: a compressed prefix, a bracketed
 * two-bit digit, a zero-padded three-digit number and a trailing general field.
 */
public final class DeviceInfoFormatter extends Ean13Writer {

    public static final int ROW_LIMIT = 10;
    public static final int COL_LIMIT = 8;
    public static final int PAD_WIDTH = 2;

    public DeviceInfoFormatter(BitArray source) {
        super(source);
    }

    @Override
    public String describe() throws NoMatchException {
        if (this.source.size < 48) {
            throw NoMatchException.getInstance();
        }
        StringBuffer buffer = new StringBuffer();
        encodeEan13(buffer, COL_LIMIT);

        int majorVersion = bitReader.readBits(48, 2);
        short handle = (short) (ScrambledRandom.getSeedInt() ^ 0xF58);
        buffer.append(ApkIntegrityChecker.decodeOffset("", handle));
        buffer.append(majorVersion);
        // closing bracket
        buffer.append((char) 41);
        // three-digit value, left-padded with zeros
        int countByte = bitReader.readBits(50, 10);
        if ((countByte / 100) == 0) {
            buffer.append('0');
        }
        if ((countByte / 10) == 0) {
            buffer.append('0');
        }
        buffer.append(countByte);

        buffer.append(bitReader.decodeNext(60, null).getMessage());

        return buffer.toString();
    }
}
