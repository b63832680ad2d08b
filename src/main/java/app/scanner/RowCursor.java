/*
 * Declares indexed access to a list of JSON values, with typed getters per index, overloads that
 * take a def argument, and nested array, object, string and number accessors.
 */
package app.scanner;

import java.util.List;

public interface RowCursor extends ConfigMarker,List<ValueKind> {
	<T extends ValueKind> List<T> getValuesAs(Class<T> clazz);
	RowCursor getJsonArray(int index);
	Keyed getJsonString(int index);
	PropertyMap getJsonObject(int index);
	String getString(int index, String def);
	int getInt(int index, int def);
	int getInt(int index);
	String getString(int index);
	boolean isNull(int index);
	boolean getBoolean(int index);
	NumericValue getJsonNumber(int index);
	boolean getBoolean(int index, boolean def);
}
