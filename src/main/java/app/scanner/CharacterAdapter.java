package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;

/**
 * Adapts a one-character JSON string to a Java {@code char}.
 */
public final class CharacterAdapter extends TextCodec<Character> {
    @Override
    public Character readValue(JsonReader3 in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String str = in.nextString();
        if (str.length() != 1) {
            throw new ConfigException2("Expecting character, got: " + str);
        }
        return str.charAt(0);
    }

    @Override
    public void writeValue(JsonWriter out, Character value) throws IOException {
        out.value(value == null ? null : String.valueOf(value));
    }
}
