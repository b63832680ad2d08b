package app.scanner;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.Hashtable;

/**
 * Guesses the character encoding of a QR byte segment that names none: UTF-8 when the bytes are
 * valid UTF-8, else ISO-8859-1, the QR default.
 */
public final class EncodingDetector {
    public static final String UTF8 = "UTF-8";
    public static final String ISO88591 = "ISO-8859-1";

    public static String detectEncoding(byte[] bytes, Hashtable hints) {
        boolean ascii = true;
        for (int i = 0; i < bytes.length; i++) {
            if ((bytes[i] & 0x80) != 0) {
                ascii = false;
                break;
            }
        }
        if (ascii) {
            return ISO88591;
        }
        try {
            Charset.forName(UTF8).newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes));
            return UTF8;
        } catch (CharacterCodingException e) {
            return ISO88591;
        }
    }
}
