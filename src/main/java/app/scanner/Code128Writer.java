/*
 * Encodes text as Code 128 runs. encode rejects any format other than CODE_128 before handing off
 * to MatrixEncoder, and toBytes turns the text into a byte array whose length is the total module
 * width.
 */
package app.scanner;

import java.util.Hashtable;

public final class Code128Writer extends MatrixEncoder {

    @Override
    public BitMatrix encode(String contents, NamedConstant format, int width, int height, Hashtable hints) throws DeviceException3 {
        if (format != NamedConstant.CODE_128) {
            throw new IllegalArgumentException(Mixer.decodeStringSum("", (short) (XorShiftRandom.getSeedInt() ^ 0x4745)) + format);
        }
        return super.encode(contents, format, width, height, hints);
    }

    @Override
    public byte[] toBytes(String contents) {
        int length = contents.length();
        // Texts longer than 80 characters are rejected. Each character must be at least 32,
        // because its pattern is looked up at index charAt - 32.
        if (length > 80) {
            throw new IllegalArgumentException(Mixer.decodeStringKey("", (short) (RandomSource2.getSeedValue() ^ 0xddb)) + length);
        }
        // start, check and stop patterns take 35 modules together
        int codeWidth = 35;
        for (int a = 0; a < length; a++) {
            for (int w : Code128Patterns.patterns[contents.charAt(a) - 32]) codeWidth += w;
        }
        byte[] result = new byte[codeWidth];
        int deposit = 0;

        // Pattern 104 starts the symbol, and its value also seeds the checksum.
        deposit = fillRuns(result, deposit, Code128Patterns.patterns[104], 1);
        int sum = 104;
        for (int a = 0; a < length; a++) {
            int value = contents.charAt(a) - 32;
            sum += value * (a + 1);
            deposit += fillRuns(result, deposit, Code128Patterns.patterns[contents.charAt(a) - 32], 1);
        }
        // The check value is the position-weighted sum modulo 103. For "A": 104 + 33 * 1 = 137 and
        // 137 % 103 = 34, so pattern 34 is written before stop pattern 106.
        int check = sum % 103;
        deposit += fillRuns(result, deposit, Code128Patterns.patterns[check], 1);
        deposit += fillRuns(result, deposit, Code128Patterns.patterns[106], 1);
        return result;
    }
}
