/*
 * Converts a parsed JsonElement into an instance of the given reflective Type, reporting failure
 * as InternalException.
 */
package app.scanner;

import java.lang.reflect.Type;

public interface Fetcher {
    <T> T fetch(JsonElement element, Type type) throws InternalException;
}
