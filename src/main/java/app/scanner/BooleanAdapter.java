/*
 * JSON codec for Boolean values. Reading accepts either a JSON boolean or a JSON null. Writing
 * always emits a string token: the value's text when it is non-null, and a string rebuilt from a
 * salt when it is null.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;

/**
 * Reads a Boolean and writes it as its string representation.
 */
public final class BooleanAdapter extends TextCodec<Boolean> {

    @Override
    public Boolean readValue(JsonReader3 reader) throws IOException {
        Boolean result;
        // Peeking first means nextBoolean is only called on a non-null token. A null token is
        // consumed with nextNull so that the reader moves past it.
        JsonToken token = reader.peek();
        if (token == JsonToken.NULL) {
            reader.nextNull();
            result = null;
        } else {
            result = reader.nextBoolean();
        }
        return result;
    }

    @Override
    public void write(JsonWriter writer, Boolean value) throws IOException {
        String string;
        if (value == null) {
            // The replacement for null is rebuilt one character at a time. Each code point is
            // decoded by its CharKind, lowered by the salt plus its position, and encoded back.
            int salt = (short) (app.scanner.PcgRandom.getSalt() ^ 0x6b1d);
            String keyStr = "";
            int[] chars = new int[keyStr.length()];
            int pos = 0;
            for (CharCursor cursor = new CharCursor(keyStr); cursor.hasNext(); ++pos) {
                int codePoint = cursor.nextChar();
                CharKind kind = CharKind.kindOf(codePoint);
                int idx = kind.decode(codePoint);
                int decoded = idx - (salt + pos);
                chars[pos] = kind.encode(decoded);
            }
            string = new String(chars, 0, pos);

        } else {
            // A non-null value is written as the text "true" or "false", never as a JSON boolean
            // literal.
            string = value.toString();
        }
        writer.value(string);
    }
}
