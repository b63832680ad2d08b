/*
 * A comparer that matches an element when element.matches accepts the stored value; the root
 * argument is ignored.
 */
package app.scanner;

public final class ValueFilter extends Comparer {
	public String value;

	public ValueFilter(String value) {
		this.value = value;
	}

	@Override
	public boolean matches(ElementNode root, ElementNode element) {
		return element.matches(value);
	}

	@Override
	public String toString() {
		short prefix = (short) (XorKeyD.getKey() ^ 0x4098);
		int[] codePoints = new int["".length()];
		CodePointIterator iterator = new CodePointIterator("");
		int i = 0;
		while (iterator.hasMore()) {
			int codePoint = iterator.nextCodePoint();
			CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
			codePoints[i] = mapper.fromValue(mapper.toValue(codePoint) - (prefix + prefix + i));
			i++;
		}
		// The format pattern comes from the loop above, which shifts each code point down by twice
		// the key plus its index. The stored value is then filled into that pattern.
		return String.format(new String(codePoints, 0, i),
			value);
	}
}
