package app.scanner;

import java.io.IOException;
import java.util.UUID;

public final class UuidAdapter extends ValueAdapter<UUID> {
    @Override
    public UUID read(JsonInput input) throws IOException {
        UUID uuid;
        if (input.peek() == TokenType.NULL) {
            input.nextNull();
            uuid = null;
        } else {
            uuid = UUID.fromString(input.nextString());
        }
        return uuid;
    }

    @Override
    public void write(JsonOutput output, UUID uuid) throws IOException {
        output.writeString(uuid == null ? null : uuid.toString());
    }
}
