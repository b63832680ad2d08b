package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.util.UUID;

/**
 * Adapts a JSON string to a {@link UUID}.
 */
public final class UuidTypeAdapter extends TextCodec<UUID> {
    @Override
    public UUID readValue(JsonReader3 in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return UUID.fromString(in.nextString());
    }

    @Override
    public void writeValue(JsonWriter out, UUID value) throws IOException {
        out.value(value == null ? null : value.toString());
    }
}
