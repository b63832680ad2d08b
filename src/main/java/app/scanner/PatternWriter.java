/*
 * Builds a text form from a bit source of at least 48 bits. It appends the prefix written by
 * encodeEan13 with indent 8, a run-time string, the number returned by readBits(48, 2), a closing
 * parenthesis, and the message decoded from bit 50 onward.
 */
package app.scanner;

public final class PatternWriter extends Ean13Writer {

    public static final int DEFAULT_INDENT = 8;
    public static final int DEFAULT_BASE = 2;

    public PatternWriter(BitArray bits) {
        super(bits);
    }

    @Override
    public String describe() throws NoMatchException {
        // Sources shorter than 48 bits fail with the shared NoMatchException instance.
        if (source.size < 48) {
            throw NoMatchException.getInstance();
        }
        StringBuffer buffer = new StringBuffer();
        encodeEan13(buffer, DEFAULT_INDENT);
        int lastAIdigit = bitReader.readBits(48, DEFAULT_BASE);
        buffer.append(ScannerHelpers.decodeIndexXor("", (short) (XorKeyD.getKey() ^ 0x55bc), (short) (XorKeyD.getKey() ^ 0x326b)));
        buffer.append(lastAIdigit);
        buffer.append(')');
        buffer.append(bitReader.decodeNext(50, null).getMessage());
        return buffer.toString();
    }

}
