package app.scanner;

/**
 * Walks through a string one code point at a time.
 */
public final class IntChar {
	public final String src;
	public int index = 0;

	public IntChar(String source) {
		src = source;
	}

	public boolean hasNext() {
		return index < src.length();
	}

	public int nextChar() {
		int cp = src.codePointAt(index);
		index += Character.charCount(cp);
		return cp;
	}
}
