/*
 * An IOException subtype whose constructors take nothing, a message, or a File. The File form
 * builds its own message: a prefix computed one character at a time, then the file's string form,
 * then a computed suffix.
 */
package app.scanner;

import java.io.File;
import java.io.IOException;

public class FileException extends IOException {

    public static final long SERIAL_VERSION = 1L;

    public FileException() {

    }

    public FileException(String message) {
        super(message);
    }

    public FileException(File file) {
        super(buildMessage(file));
    }

    /**
     * Each prefix code point is mapped through CharMapper and shifted up by twice the seed plus
     * its index before the file and suffix are appended. StringBuilder.append writes a null file
     * as the text null.
     */
    private static String buildMessage(File file) {
        StringBuilder sb = new StringBuilder();
        String prefixText = "";
        short prefixSeed = (short) (RandomSource2.getSeedValue() ^ 0x6c1b);
        int[] prefixChars = new int[prefixText.length()];
        CodePointReader prefixReader = new CodePointReader(prefixText);
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            prefixChars[prefixLength] = mapper.toCodePoint(prefixSeed + prefixSeed + prefixLength + mapper.toValue(codePoint));
            prefixLength++;
        }
        sb.append(new String(prefixChars, 0, prefixLength));
        sb.append(file);
        sb.append(StringDecoderB2.decodeStringSingle("", (short) (KeySeedA.getSeedInt() ^ 0x65c8)));
        return sb.toString();
    }
}
