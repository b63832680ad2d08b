package app.scanner;

/**
 * The RSS expanded decoder for encodations that start with "1": a GTIN (application identifier 01) whose
 * first digit stands in the four bits after the header, then the general purpose field.
 */
public final class AsciiRecord extends Ean13Writer {

    public static final int HEADER_SIZE = 4;

    public AsciiRecord(BitArray bits) {
        super(bits);
    }

    @Override
    public String describe() throws NoMatchException {
        StringBuffer buffer = new StringBuffer();
        buffer.append("(01)");
        int pos = buffer.length();
        buffer.append(bitReader.readBits(HEADER_SIZE, 4));
        appendDigits(buffer, HEADER_SIZE + 4, pos);
        return bitReader.decodeAll(buffer, HEADER_SIZE + 44);
    }
}
