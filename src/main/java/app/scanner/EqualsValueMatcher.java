package app.scanner;

/**
 * The Class EqualsValueMatcher.
 */
public final class EqualsValueMatcher extends Comparer {

	/** The expected. */
	public String expected;

	/**
	 * Instantiates a new equals value matcher.
	 *
	 * @param expected
	 *            the expected
	 */
	public EqualsValueMatcher(String expected) {
		super();
		this.expected = expected;
	}

	@Override
	public boolean matches(ElementNode lhs, ElementNode rhs) {
		String v = rhs.getValue();
		return expected.equals(v);
	}

	@Override
	public String toString() {
		return String.format(Mixer.decodeStringKey("", (short) (XorShiftRandom.getSeedInt() ^ 0x5ca9)), expected);
	}

}
