package app.scanner;

import com.google.gson.stream.JsonToken;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Adapts a JSON string to a {@link URI}.
 */
public final class UriTypeAdapter extends TextCodec<URI> {
    @Override
    public URI readValue(JsonReader3 in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        try {
            String nextString = in.nextString();
            return "null".equals(nextString) ? null : new URI(nextString);
        } catch (URISyntaxException e) {
            throw new InvalidJsonException(e);
        }
    }

    @Override
    public void writeValue(JsonWriter out, URI value) throws IOException {
        out.value(value == null ? null : value.toASCIIString());
    }
}
