/*
 * An empty KindedValue whose kind is taken from ConfigDefaults.defaultKind.
 */
package app.scanner;

public final class DefaultRoot extends KindedValue {
	public DefaultRoot() {
		super(null);
		this.kind = ConfigDefaults.defaultKind;
	}

	@Override public KindedValue duplicate() {
		// Returns the same instance instead of a copy.
		return this;
	}
}
