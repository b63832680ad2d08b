package app.scanner;

import java.io.IOException;

/**
 * Adapt a JSON {@code number} to a Java {@code double}.
 */
public final class DoubleAdapter extends TextCodec<Number> {
    
	@Override
    public Number readValue(JsonReader3 reader) throws IOException {
        if (reader.peek() == JsonTokenType.NULL) {
            reader.nextNull();
            return null;
        }
        return reader.nextDouble();
    }

	@Override
    public void writeValue(JsonValueWriter writer, Number value) throws IOException {
        writer.value(value);
    }
    
}
