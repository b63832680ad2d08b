package app.scanner;

/**
 * The RSS expanded decoder for encodation 0101: a compressed GTIN and a 15-bit weight in kilograms,
 * application identifier 3202 below 10000 and 3203 (less 10000) from there on.
 */
public final class BoundedIntFormatter extends AbstractBarcodeRow {

    public static final int LIMIT = 10000;

    public BoundedIntFormatter(BitArray bits) {
        super(bits);
    }

    @Override
    public void writeValue(StringBuffer buffer, int weight) {
        buffer.append(weight < LIMIT ? "(3202)" : "(3203)");
    }

    @Override
    public int toDigits(int weight) {
        return weight < LIMIT ? weight : weight - LIMIT;
    }
}
