/*
 * JSON codec for Number values: reads a JSON null as null and anything else as a long, and writes
 * null or the number's toString text.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;

public class LongAdapter extends TextCodec<Number> {

    public final JsonMapper adapter;

    public LongAdapter(JsonMapper adapter) {
        super();
        this.adapter = adapter;
    }

    @Override public Number readValue(JsonReader3 reader) throws IOException {
        Number n;
        if (reader.peek() == JsonToken.NULL) {
            // The null token is consumed so the reader moves past it.
            reader.skipValue();
            n = null;
        } else {
            n = reader.nextLong();
        }
        return n;
    }

    @Override public void writeValue(JsonWriter writer, Number value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        // Goes through value(String) with toString text, so any Number subtype, including a
        // Double, is written in its own text form.
        writer.value(value.toString());
    }
}
