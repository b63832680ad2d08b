package app.scanner;

import java.io.IOException;

public final class BooleanTypeAdapter extends JsonValueAdapter<Boolean> {
    @Override
    public Boolean readValue(JsonTokenReader reader) throws IOException {
        if (reader.peek() == JsonTokenType.NULL) {
            reader.nextNull();
            return null;
        } else if (reader.peek() == JsonTokenType.STRING) {
            return Boolean.valueOf(Boolean.parseBoolean(reader.nextString()));
        } else {
            return Boolean.valueOf(reader.nextBoolean());
        }
    }

    @Override
    public void writeValue(JsonTokenWriter writer, Boolean value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            writer.value(value);
        }
    }
}
