package app.scanner;

/**
 * Decodes the compressed GTIN, a six-digit weight behind its application identifier and, unless its bits hold
 * the "no date" value (38400), a date (YYMMDD) behind the date identifier: the 84-bit encodations 0111000 to 0111111.
 */
public final class TextScanDecoder extends PaddedIntWriter {

    public static final int HEADER_SIZE = 8;
    public static final int WEIGHT_SIZE = 20;
    public static final int DATE_SIZE = 16;
    public static final int NO_DATE = 38400;

    public final String dateCode;
    public final String firstAIdigits;

    public TextScanDecoder(BitArray bits, String firstAIdigits, String dateCode) {
        super(bits);
        this.dateCode = dateCode;
        this.firstAIdigits = firstAIdigits;
    }

    @Override
    public String describe() throws NoMatchException {
        if (source.size != HEADER_SIZE + 40 + WEIGHT_SIZE + DATE_SIZE) {
            throw NoMatchException.getInstance();
        }
        StringBuffer buffer = new StringBuffer();
        encodeEan13(buffer, HEADER_SIZE);
        appendPadded(buffer, HEADER_SIZE + 40, WEIGHT_SIZE);
        appendDate(buffer, HEADER_SIZE + 40 + WEIGHT_SIZE);
        return buffer.toString();
    }

    public void appendDate(StringBuffer buffer, int position) {
        int numericDate = bitReader.readBits(position, DATE_SIZE);
        if (numericDate == NO_DATE) {
            return;
        }
        buffer.append('(').append(dateCode).append(')');
        int day = numericDate % 32;
        numericDate /= 32;
        int month = numericDate % 12 + 1;
        numericDate /= 12;
        int year = numericDate;
        appendTwoDigits(buffer, year);
        appendTwoDigits(buffer, month);
        appendTwoDigits(buffer, day);
    }

    public static void appendTwoDigits(StringBuffer buffer, int value) {
        if (value / 10 == 0) {
            buffer.append('0');
        }
        buffer.append(value);
    }

    @Override
    public void writeValue(StringBuffer buffer, int weight) {
        buffer.append('(').append(firstAIdigits).append(weight / 100000).append(')');
    }

    @Override
    public int toDigits(int weight) {
        return weight % 100000;
    }
}
