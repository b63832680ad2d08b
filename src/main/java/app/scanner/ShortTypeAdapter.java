package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;

/**
 * Adapts a JSON number to a Java {@code short}.
 */
public final class ShortTypeAdapter extends TextCodec<Number> {
    @Override
    public Number readValue(JsonReader3 in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            return (short) in.nextInt();
        } catch (NumberFormatException e) {
            throw new ConfigException2(e);
        }
    }

    @Override
    public void writeValue(JsonWriter out, Number value) throws IOException {
        out.value(value);
    }
}
