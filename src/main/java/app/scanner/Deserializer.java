package app.scanner;

import java.lang.reflect.Type;

/**
 * Turns a JSON tree element into an instance of a declared type (the reading half of a
 * tree-based custom adapter; {@link Converter} is the writing half).
 */
public interface Deserializer<T> {
    T deserialize(JsonElement json, Type typeOfT, Fetcher context) throws InternalException;
}
