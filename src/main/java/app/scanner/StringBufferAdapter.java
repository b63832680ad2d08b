package app.scanner;

import java.io.IOException;

/**
 * Adapter to convert between a JSON string and a StringBuffer java object.
 *
 */
public final class StringBufferAdapter extends TextCodec<StringBuffer> {
  @Override
  public StringBuffer readValue(JsonReader3 reader) throws IOException {
    StringBuffer value = null;

    if (reader.peekToken() == JsonTokenType.NULL) {
      reader.skipNull();
    } else {
      value = new StringBuffer(reader.readString());
    }

    return value;
  }

  @Override
  public void writeValue(JsonOutput writer, StringBuffer value) throws IOException {
    writer.writeString((value == null) ? null : value.toString());
  }
}
