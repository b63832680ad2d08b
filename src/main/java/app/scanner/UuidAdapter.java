/*
 * Converts UUIDs to and from their JSON string form, carrying a JSON null through as null in both
 * directions.
 */
package app.scanner;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.UUID;

public final class UuidAdapter extends TextCodec<UUID> {
    @Override
    public UUID readValue(JsonReader3 input) throws IOException {
        UUID uuid;
        if (input.peek() == JsonToken.NULL) {
            input.nextNull();
            uuid = null;
        } else {
            // A malformed string makes UUID.fromString throw IllegalArgumentException, which is
            // not caught here.
            uuid = UUID.fromString(input.nextString());
        }
        return uuid;
    }

    @Override
    public void writeValue(JsonWriter output, UUID uuid) throws IOException {
        output.value(uuid == null ? null : uuid.toString());
    }
}
