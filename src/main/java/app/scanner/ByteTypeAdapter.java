/*
 * Converts JSON numbers to and from a Number that holds a byte, mapping JSON null to a null
 * result.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;

public final class ByteTypeAdapter extends TextCodec<Number> {
	@Override public Number readValue(JsonReader3 reader) throws IOException {
		if (reader.peek() == JsonToken.NULL) {
			reader.nextNull();
			return null;
		}
		try {
			int intValue = reader.nextInt();
			// The cast keeps only the low 8 bits, so 300 reads as 44 (300 − 256).
			return (byte)intValue;
		} catch (NumberFormatException e) {
			throw new ConfigException2(e);
		}
	}

	@Override public void write(JsonWriter writer, Number value) throws IOException {
		writer.value(value);
	}
}
