/*
 * Converts between JSON string tokens and StringBuffer objects. A JSON null reads as a null
 * buffer, and a null buffer is written as a null value.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;

import java.io.IOException;

/**
 * Adapter to convert between a JSON string and a StringBuffer java object.
 *
 */
public final class StringBufferAdapter extends TextCodec<StringBuffer> {
  @Override
  public StringBuffer readValue(JsonReader3 reader) throws IOException {
    StringBuffer value = null;

    // The null token must still be consumed with nextNull so that the reader moves past it.
    if (reader.peek() == JsonToken.NULL) {
      reader.nextNull();
    } else {
      value = new StringBuffer(reader.nextString());
    }

    return value;
  }

  @Override
  public void writeValue(JsonWriter writer, StringBuffer value) throws IOException {
    // Writes the buffer's current contents as a string; null passes through unchanged.
    writer.value((value == null) ? null : value.toString());
  }
}
