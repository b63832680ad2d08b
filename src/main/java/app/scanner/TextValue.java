/*
 * Mutable string holder built on KindedValue and created with the default kind from
 * ConfigDefaults.
 */
package app.scanner;

public class TextValue extends KindedValue {
	
	public String value;
	
	public TextValue() {
		super(null);
		
		super.kind = ConfigDefaults.DEFAULT_VALUE;
		
	}

	@Override
	public KindedValue duplicate() {
		value = null;
		return this;
	}
	
	public TextValue setValue(String v) {
		value = v;
		return this;
	}
	
	public String getValue() {
		return value;
	}
	
	@Override
	public String toString() {
		return getValue();
	}
}
