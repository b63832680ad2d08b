package app.scanner;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

/**
 * Adapt a JSON {@code number} to a Java {@code double}.
 */
public final class DoubleAdapter extends TextCodec<Number> {
    /** When set, values are checked to be finite before writing (NaN and infinities rejected). */
    public final JsonMapper mapper;

    public DoubleAdapter() {
        this(null);
    }

    public DoubleAdapter(JsonMapper mapper) {
        this.mapper = mapper;
    }

    
	@Override
    public Number readValue(JsonReader3 reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        return reader.nextDouble();
    }

	@Override
    public void writeValue(JsonWriter writer, Number value) throws IOException {
        if (mapper != null && value != null) {
            JsonMapper.checkFinite(mapper, value.doubleValue());
        }
        writer.value(value);
    }
    
}
