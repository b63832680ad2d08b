/*
 * JSON codec mapping string values to StringBuilder and back, with JSON null mapped to null in
 * both directions.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;

public final class StringBuilderAdapter extends TextCodec<StringBuilder> {

    @Override public StringBuilder readValue(JsonReader3 reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // Consumes the null token so the reader advances past it.
            reader.skipValue();
            return null;
        }
		return new StringBuilder(reader.nextString());
    }

    @Override public void writeValue(JsonWriter writer, StringBuilder value) throws IOException {
        writer.value(value == null ? null : value.toString());
    }
}
