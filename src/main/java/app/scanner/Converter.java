package app.scanner;

import java.lang.reflect.Type;

/**
 * Converts an instance of a declared type into a JSON tree element.
 */
public interface Converter<T> {
	public JsonElement convert(T t, Type type, JsonConverter context);
}
