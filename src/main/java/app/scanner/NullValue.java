package app.scanner;

/**
 * The JSON null of a JsonElement tree; INSTANCE is the one shared value.
 */
public final class NullValue extends JsonElement {
	public static final NullValue INSTANCE = new NullValue();

	@Override
	public boolean equals(Object o) {
		return o == this || o instanceof NullValue;
	}

	@Override
	public int hashCode() {
		return NullValue.class.hashCode();
	}
}
