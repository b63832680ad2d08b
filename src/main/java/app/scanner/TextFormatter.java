/*
 * A barcode row formatter that passes pattern values through unchanged as digits and writes text
 * built from a decoded character array.
 */
package app.scanner;

public final class TextFormatter extends AbstractBarcodeRow {

    public TextFormatter(BitArray patternArray) { super(patternArray); }

    @Override
    public int toDigits(int pattern) { return pattern; }
    
    @Override
    public void writeValue(StringBuffer buffer, int pattern) {
        int length = ("").length();
        int i = 0;
        int[] chars = new int[length];
        CharCursor reader = new CharCursor("");
        int k = (short)(RandomSource2.getSeedValue() ^ 0x3a48);
        while (reader.hasNext()) {
            int codePoint = reader.nextChar();
            CharKind kind = CharKind.kindOf(codePoint);
            int raw = kind.decode(codePoint);
            // Each character is offset by a KeyTable key, chosen by position modulo the table
            // length, XORed with twice k plus the position.
            chars[i] = kind.encode((KeyTable.keys[i % KeyTable.keys.length] ^ (k + k + i)) + raw);
            i++;
        }
        buffer.append(new String(chars, 0, i));
    }
  
}
