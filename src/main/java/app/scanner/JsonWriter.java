package app.scanner;

import java.io.IOException;
import java.io.Writer;

/**
 * The JSON stream writer of the type adapters: gson's writer under the name the adapters use,
 * with the writeNumber / writeBoolean / writeString forms some adapters call.
 */
public class JsonWriter extends com.google.gson.stream.JsonWriter {
    public JsonWriter(Writer out) {
        super(out);
    }

    public com.google.gson.stream.JsonWriter writeNumber(Number value) throws IOException {
        return value(value);
    }

    public com.google.gson.stream.JsonWriter writeBoolean(boolean value) throws IOException {
        return value(value);
    }

    public com.google.gson.stream.JsonWriter writeString(String value) throws IOException {
        return value(value);
    }
}
