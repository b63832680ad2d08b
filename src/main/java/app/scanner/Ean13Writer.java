/*
 * Builds a numeric code into a StringBuffer from bits read by the inherited bitReader. It appends
 * a fixed prefix text, a leading '9', and twelve digits taken from four 10-bit values, then a
 * check digit computed over those thirteen characters.
 */
package app.scanner;

public abstract class Ean13Writer extends ScanDecoder {

    public static final int DEFAULT_HEIGHT = 40;

    public Ean13Writer(BitArray bitmapSource) {
        super(bitmapSource);
    }

    public void encodeEan13(StringBuffer barcode, int reference) {
        short key = (short) (KeyProviderB.getSeedInt() ^ 0xcba);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codes[count] = codec.fromCode(key + key + key + count + codec.toCode(codePoint));
            count++;
        }
        barcode.append(new String(codes, 0, count));

        // pos marks where the '9' lands, the first of the thirteen characters the check digit
        // covers.
        int pos = barcode.length();
        barcode.append('9');

        appendDigits(barcode, reference, pos);
    }

    public void appendDigits(StringBuffer barcode, int reference, int pos) {
        for (int i = 0; i < 4; ++i) {
            int d = bitReader.readBits(i*10 + reference, 10);
            // Pads each value to at least three digits: 7 becomes "007" and 42 becomes "042".
            if (d / 100 == 0) {
                barcode.append('0');
            }
            if (d / 10 == 0) {
                barcode.append('0');
            }
            barcode.append(d);
        }
        appendCheckDigit(barcode, pos);
    }

    public static void appendCheckDigit(StringBuffer modules, int pos) {
        int check = 0;
        // Characters at even offsets from pos count triple. Example: a sum of 47 gives 47 % 10 = 7
        // and a check digit of 3; a sum of 50 gives 10, which becomes 0.
        for (int i = 0; i < 13; i++) {
            int digit = modules.charAt(i + pos) - '0';
            if ((i & 0x01) == 0) {
                digit *= 3;
            }
            check += digit;
        }
        check %= 10;
        check = 10 - check;
        if (check == 10) {
            check = 0;
        }
        modules.append(check);
    }
}
