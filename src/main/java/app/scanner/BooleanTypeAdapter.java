/*
 * Reads a Boolean from a JSON null, string or boolean token and writes it back as a JSON null or a
 * JSON boolean.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class BooleanTypeAdapter extends TextCodec<Boolean> {
    @Override
    public Boolean readValue(JsonReader3 reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else if (reader.peek() == JsonToken.STRING) {
            // Boolean.parseBoolean gives true only for the text true in any letter case, so a
            // string such as yes reads as false.
            return Boolean.valueOf(Boolean.parseBoolean(reader.nextString()));
        } else {
            return Boolean.valueOf(reader.nextBoolean());
        }
    }

    @Override
    public void writeValue(JsonWriter writer, Boolean value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value);
        }
    }
}
