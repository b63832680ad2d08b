package app.scanner;

import java.io.Reader;

/**
 * The JSON stream reader of the type adapters: gson's reader under the name the adapters use.
 */
public class JsonReader3 extends com.google.gson.stream.JsonReader {
    public JsonReader3(Reader in) {
        super(in);
    }

    /** Reads a JSON number as a double (the value type of untyped numbers). */
    public Number nextNumber() throws java.io.IOException {
        return nextDouble();
    }
}
