package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;

/**
 * Type adapter that reads and writes Float values.
 */
public final class FloatAdapter extends TextCodec<Number> {
  /** When set, values are checked to be finite before writing (NaN and infinities rejected). */
  public final JsonMapper mapper;

  public FloatAdapter() {
    this(null);
  }

  public FloatAdapter(JsonMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Number readValue(JsonReader3 reader) throws IOException {
    JsonToken peek = reader.peek();
    if (peek == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    return (float) reader.nextDouble();
  }

  @Override
  public void writeValue(JsonWriter out, Number value) throws IOException {
    if (mapper != null && value != null) {
      JsonMapper.checkFinite(mapper, value.doubleValue());
    }
    out.value(value);
  }
}
