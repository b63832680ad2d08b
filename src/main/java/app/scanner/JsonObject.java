/*
 * Holds a JSON object as a map from field name to element, keeping insertion order. Java null
 * values are stored as NullValue.INSTANCE, so getValue returns null only when a key is absent. The
 * typed getters cast directly and throw ClassCastException when the element is of another type.
 */
package app.scanner;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class JsonObject extends JsonElement {
	public final Map<String, JsonElement> entries = new LinkedHashMap<String, JsonElement>();

	public JsonObject() {
	}

	public void putValue(String fieldName, JsonElement jsonValue) {
		if (jsonValue == null) {
			jsonValue = NullValue.INSTANCE;
		}
		// A null name is refused by requireNonNull; a repeated name replaces the old value but
		// keeps its original position in the order.
		entries.put(Preconditions.requireNonNull(fieldName), jsonValue);
	}

	public JsonElement removeValue(String property) {
		return entries.remove(property);
	}

	public void putString(String property, String value) {
		putValue(property, wrap(value));
	}

	public void putNumber(String property, Number value) {
		putValue(property, wrap(value));
	}

	public void putBoolean(String property, Boolean value) {
		putValue(property, wrap(value));
	}

	public void putCharacter(String property, Character value) {
		putValue(property, wrap(value));
	}

	private JsonElement wrap(Object o) {
		// Every non-null value is wrapped in a VariantValue; for example, putNumber("n", 5) stores
		// VariantValue(5).
		return o == null ? NullValue.INSTANCE : new VariantValue(o);
	}

	public Set<Map.Entry<String, JsonElement>> entrySet() {
		return entries.entrySet();
	}

	public boolean hasKey(String key) {
		return entries.containsKey(key);
	}

	public JsonElement getValue(String key) {
		JsonElement value = null;
		// Distinguishes an absent key, which returns null, from a key holding a null value, which
		// returns NullValue.INSTANCE.
		if (entries.containsKey(key)) {
			value = entries.get(key);
			if (value == null) {
				value = NullValue.INSTANCE;
			}
		}
		return value;
	}

	public VariantValue getJsonString(String key) {
		return (VariantValue) entries.get(key);
	}

	public JsonArray getJsonArray(String key) {
		return (JsonArray) entries.get(key);
	}

	public JsonObject getJsonObject(String key) {
		return (JsonObject) entries.get(key);
	}

	@Override
	public boolean equals(Object o) {
		// Equality and hash depend only on the entries; map equality ignores order, so two objects
		// with the same fields in a different order are equal.
		return (o == this) || (o instanceof JsonObject && ((JsonObject) o).entries.equals(entries));
	}

	@Override
	public int hashCode() {
		return entries.hashCode();
	}
}
