package app.scanner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A JSON array in a JsonElement tree: its elements in order.
 */
public final class JsonArray extends JsonElement implements Iterable<JsonElement> {
	public final List<JsonElement> elements = new ArrayList<JsonElement>();

	public JsonArray() {
	}

	public void add(JsonElement element) {
		if (element == null) {
			element = NullValue.INSTANCE;
		}
		elements.add(element);
	}

	public int size() {
		return elements.size();
	}

	public JsonElement get(int i) {
		return elements.get(i);
	}

	@Override
	public Iterator<JsonElement> iterator() {
		return elements.iterator();
	}

	@Override
	public boolean equals(Object o) {
		return (o == this) || (o instanceof JsonArray && ((JsonArray) o).elements.equals(elements));
	}

	@Override
	public int hashCode() {
		return elements.hashCode();
	}
}
