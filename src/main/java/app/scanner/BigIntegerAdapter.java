/*
 * Converts BigInteger values to and from JSON for the TextCodec base. readValue consumes a JSON
 * null as a null result and otherwise parses the next token's string form, while writeValue passes
 * the value straight to the writer.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.math.BigInteger;

/**
 * Adapter for {@link BigInteger} objects.
 */
public final class BigIntegerAdapter extends TextCodec<BigInteger> {
  @Override public BigInteger readValue(JsonReader3 reader) throws IOException {
    BigInteger result;
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
      result = null;
    } else {
      try {
        String bigIntegerAsString = reader.nextString();
        result = new BigInteger(bigIntegerAsString);
      } catch (NumberFormatException e) {
        // Input such as "1.5" or "abc" fails BigInteger parsing and surfaces as ConfigException2
        // wrapping the NumberFormatException.
        throw new ConfigException2(e);
      }
    }
    return result;
  }

  @Override public void writeValue(JsonWriter writer, BigInteger value) throws IOException {
    writer.value(value);
  }
}
