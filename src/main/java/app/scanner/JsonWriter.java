package app.scanner;

import java.io.Writer;

/**
 * The JSON stream writer of the type adapters: gson's writer under the name the adapters use.
 */
public class JsonWriter extends com.google.gson.stream.JsonWriter {
    public JsonWriter(Writer out) {
        super(out);
    }
}
