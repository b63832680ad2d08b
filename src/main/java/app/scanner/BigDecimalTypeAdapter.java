/*
 * Converts BigDecimal values to and from JSON through the stream reader and writer. A JSON null is
 * read as a Java null, and any other token is read as text and parsed into a BigDecimal.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.math.BigDecimal;

public final class BigDecimalTypeAdapter extends TextCodec<BigDecimal> {
    @Override
    public BigDecimal readValue(final JsonReader3 in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            try {
                return new BigDecimal(in.nextString());
            } catch (NumberFormatException e) {
                // Malformed text such as "1.2.3" comes out as a ConfigException2 that wraps the
                // parse error, not as a NumberFormatException.
                throw new ConfigException2(e);
            }
        }
    }

    @Override
    public void writeValue(final JsonWriter out, final BigDecimal value) throws IOException {
        out.writeNumber(value);
    }
}
