package app.scanner;

import java.io.Reader;

/**
 * The JSON stream reader of the type adapters: gson's reader under the name the adapters use.
 */
public class JsonReader3 extends com.google.gson.stream.JsonReader {
    public JsonReader3(Reader in) {
        super(in);
    }
}
