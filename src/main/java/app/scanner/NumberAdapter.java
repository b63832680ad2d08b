/*
 * Reads JSON numbers as Double and writes any Number, handling JSON null in both directions. When
 * a JsonMapper is supplied, each value is checked for finiteness before it is written.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;

public class NumberAdapter extends TextCodec<Number> {
    public final JsonMapper counter;

    public NumberAdapter() {
        this(null);
    }

    public NumberAdapter(JsonMapper counter) {
        this.counter = counter;
    }

    @Override
    public Double readValue(JsonReader3 in) throws IOException {
        final Double v;
        // A JSON null is consumed so the reader advances past it, and the result is a null Double.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            v = null;
        } else
            v = in.nextDouble();
        return v;
    }

    @Override
    public void writeValue(JsonWriter out, Number s) throws IOException {
        if (s == null)
            out.nullValue();
        else {
            double x = s.doubleValue();
            // The check runs on the double form of the value. With no mapper, no check is made and
            // the Number is written as it is.
            if (counter != null) JsonMapper.checkFinite(counter, x);
            out.value(s);
        }
    }
}
