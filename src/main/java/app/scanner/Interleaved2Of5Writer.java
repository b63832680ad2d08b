/*
 * Produces Interleaved 2 of 5 barcodes from digit strings. encode accepts only the
 * INTERLEAVED_2_OF_5 format and hands rendering to MatrixEncoder. toBytes builds the module run
 * pattern in three stages: a start pattern, then each digit pair with the first digit's widths and
 * the second digit's widths alternating, then a stop pattern. The position returned by each
 * fillRuns call advances the write offset for the next stage.
 */
package app.scanner;

import java.util.Hashtable;

public final class Interleaved2Of5Writer extends MatrixEncoder {
    public Interleaved2Of5Writer() {
    }

    @Override
    public BitMatrix encode(String contents, NamedConstant format, int width, int height, Hashtable hints) throws DeviceException3 {
        // Any other format falls through to an IllegalArgumentException whose message ends with
        // that format.
        if (format == NamedConstant.INTERLEAVED_2_OF_5) {
            return super.encode(contents, format, width, height, hints);
        }
        short seed = (short) (XorKeyD.getKey() ^ 0x6937);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharDecoder charDecoder = CharDecoder.kindOf(ch);
            short[] keys = KeyTable.KEYS;
            chars[i] = charDecoder.encode(charDecoder.decode(ch) - (keys[i % keys.length] ^ seed + i));
            i++;
        }
        throw new IllegalArgumentException(new String(chars, 0, i) + format);
    }

    @Override
    public byte[] toBytes(String str) {
        int length = str.length();
        // Inputs longer than 80 characters are rejected, with the actual length appended to the
        // message.
        if (length > 80) {
            short seed = (short) (MersenneTwister.nextInt() ^ 0xffffe972);
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int i = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharDecoder charDecoder = CharDecoder.kindOf(ch);
                chars[i] = charDecoder.encode(seed + i + charDecoder.decode(ch));
                i++;
            }
            throw new IllegalArgumentException(new String(chars, 0, i) + length);
        }
        // Sized at 9 modules per character plus 9 for the start and stop runs, which sum to 4 and
        // 5. For example, "12" gives 2*9+9 = 27 bytes.
        byte[] i2of5Bytes = new byte[((length * 9) + 9)];
        // The start pattern is four narrow runs; fillRuns returns how many modules it wrote, which
        // becomes the next write position.
        int pos = fillRuns(i2of5Bytes, 0, new int[]{1, 1, 1, 1}, 1) + 0;
        // Characters are consumed two at a time, so the input needs an even count of digits; with
        // an odd length, charAt(i + 1) throws StringIndexOutOfBoundsException on the last pass.
        for (int i = 0; i < length; i += 2) {
            // Character.digit returns -1 for a non-digit, and that value then fails as an index
            // into DigitPatterns.WIDTHS.
            int firstDigit = Character.digit(str.charAt(i), 10);
            int secondDigit = Character.digit(str.charAt(i + 1), 10);
            int[] encoding = new int[18];
            for (int j = 0; j < 5; j++) {
                // Even slots take the first digit's widths and odd slots the second's, so the two
                // digits interleave run by run.
                encoding[j << 1] = DigitPatterns.WIDTHS[firstDigit][j];
                encoding[(j << 1) + 1] = DigitPatterns.WIDTHS[secondDigit][j];
            }
            pos += fillRuns(i2of5Bytes, pos, encoding, 1);
        }
        // The stop pattern is one wide run followed by two narrow runs.
        pos += fillRuns(i2of5Bytes, pos, new int[]{3, 1, 1}, 1);
        return i2of5Bytes;
    }
}
