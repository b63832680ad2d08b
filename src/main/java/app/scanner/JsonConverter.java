package app.scanner;

import java.lang.reflect.Type;

/**
 * Context handed to a {@link Converter}: turns nested values into JSON trees with the
 * mapper's adapters.
 */
public interface JsonConverter {
    JsonElement serialize(Object src);

    JsonElement serialize(Object src, Type typeOfSrc);
}
