/*
 * An immutable message of kind TOKEN_3 that holds two strings and uses the primary string as its
 * key.
 */
package app.scanner;

public final class LabeledText2 extends BaseMessage {

	public final String primary, secondary;

	/**
	 * The single-argument form uses the same string for both values.
	 */
	public LabeledText2(String primary) {
		this(primary, primary);
	}

	public LabeledText2(String primary, String secondary) {
		super(Token4.TOKEN_3);
		this.primary = primary;
		this.secondary = secondary;
	}

	public String getPrimary() {
		return primary;
	}
	public String getSecondary() {
		return secondary;
	}

	@Override
	public String getKey() {
		return primary;
	}

}
