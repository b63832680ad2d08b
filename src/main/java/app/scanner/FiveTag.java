package app.scanner;

/**
 * The RSS expanded decoder for the encodation that starts with "00": no compressed GTIN, only the
 * general purpose field behind the five header bits.
 */
public final class FiveTag extends ScanDecoder {

    public static final int HEADER_SIZE = 5;

    public FiveTag(BitArray bits) {
        super(bits);
    }

    @Override
    public String describe() throws NoMatchException {
        return bitReader.decodeAll(new StringBuffer(), HEADER_SIZE);
    }
}
