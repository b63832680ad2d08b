/*
 * Wraps another TextCodec so that JSON nulls pass straight through. Reading a null token consumes
 * it and yields null, writing null emits a JSON null, and every other value goes to the delegate.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;

public class NullableAdapter extends TextCodec {

    public final TextCodec delegate;

    public NullableAdapter(TextCodec delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public Object readValue(final JsonReader3 in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // Consuming the token moves the reader past it; without this step the next read would
            // meet the same null again.
            in.skipValue();
            return null;
        }
        return this.delegate.readValue(in);
    }

    @Override
    public void write(final JsonWriter out, final Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            this.delegate.write(out, value);
        }
    }
}
