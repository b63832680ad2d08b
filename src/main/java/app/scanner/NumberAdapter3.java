/*
 * Reads and writes Number values: reading consumes a JSON null and returns null, otherwise reads
 * the token as an int through nextInt and wraps a NumberFormatException in ConfigException2;
 * writing hands the value straight to the writer.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;

public final class NumberAdapter3 extends TextCodec<Number> {
	@Override
	public Number readValue(final JsonReader3 jsonReader) throws IOException {
		final Integer number;
		if (jsonReader.peek() == JsonToken.NULL) {
			jsonReader.nextNull();
			number= null;
		}
		else {
			try {
				number= jsonReader.nextInt();
			}
			catch (final NumberFormatException e) { throw new ConfigException2(e); }
		}
		return number;
	}

	@Override
	public void write(final JsonWriter jsonWriter, final Number value) throws IOException {
		jsonWriter.value(value);
	}
}
