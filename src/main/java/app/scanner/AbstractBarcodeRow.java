/*
 * Renders a bit row as text: describe accepts only a source of exactly 60 bits, then writes two
 * parts into one buffer through the inherited PaddedIntWriter helpers.
 */
package app.scanner;

public abstract class AbstractBarcodeRow extends PaddedIntWriter {
    public static final int fillWidth = 15;
    public static final int guardWidth = 5;

    @Override
    public String describe() throws NoMatchException {
        AbstractBarcodeRow row = this;
        // Any other size is rejected with the shared NoMatchException instance instead of a new
        // exception.
        if (row.source.size != 60) {
            throw NoMatchException.getInstance();
        }
        StringBuffer stringBuffer = new StringBuffer();
        encodeEan13(stringBuffer, guardWidth);
        appendPadded(stringBuffer, fillWidth * 3, fillWidth);
        return stringBuffer.toString();
    }

    public AbstractBarcodeRow(BitArray bits) {
        super(bits);
    }
}
