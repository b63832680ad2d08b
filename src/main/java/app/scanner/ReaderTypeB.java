package app.scanner;

import java.util.Hashtable;

/**
 * Reads UPC-A: an EAN-13 code whose leading digit is 0, reported without that digit.
 */
public final class ReaderTypeB extends PatternTable {
    public final DigitRowReader ean13Reader = new DigitRowReader();

    @Override
    public Payload decodePatterns(int rowNumber, BitArray row, int[] startGuardRange, Hashtable hints) throws NoMatchException, Singleton, SharedInstance {
        return maybeReturnResult(ean13Reader.decodePatterns(rowNumber, row, startGuardRange, hints));
    }

    @Override
    public int decodeRow(BitArray row, int[] startRange, StringBuffer result) throws NoMatchException {
        return ean13Reader.decodeRow(row, startRange, result);
    }

    @Override
    public NamedConstant getFormat() {
        return NamedConstant.UPC_A;
    }

    public static Payload maybeReturnResult(Payload result) throws SharedInstance {
        String text = result.getName();
        if (text.charAt(0) == '0') {
            return new Payload(text.substring(1), null, result.getParts(), NamedConstant.UPC_A);
        }
        throw SharedInstance.getInstance();
    }
}
