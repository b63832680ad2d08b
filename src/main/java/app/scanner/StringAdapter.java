/*
 * Reads JSON values as strings, turning a boolean into "true" or "false" and a JSON null into Java
 * null. write emits the value as given.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;

public final class StringAdapter extends TextCodec<String> {

	@Override
	public String read(JsonReader3 in) throws IOException {

		JsonToken peek = in.peek();

		if (peek == JsonToken.NULL) {
			// nextNull consumes the null token so the reader moves past it.
			in.nextNull();
            return null;

		} else if (peek == JsonToken.BOOLEAN)
            return Boolean.toString(in.nextBoolean());

		return in.nextString();
	}

	@Override
	public void write(JsonWriter out, String value) throws IOException {
		out.value(value);
	}

}
