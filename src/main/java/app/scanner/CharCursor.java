/*
 * Steps through a string one char at a time, returning each char masked with a fixed constant;
 * hasMore, next, nextCodePoint and nextIndex only forward to hasNext or nextChar.
 */
package app.scanner;

/**
 * Walks through the characters of a string one at a time.
 */
public class CharCursor {
	public int index = 0;
	
	public final int len;
	public final String src;
	
	public CharCursor(String source) {
		src = source;
		len = source.length();
	}
	
	public int nextChar() {
		// The mask is applied before index advances, so a call past len throws from charAt and
		// leaves index unchanged.
		int out = (0xa57db7b ^ 0xa572484) & src.charAt(index);
		index++;
		return out;
	}
	
	public boolean hasNext() {
		return index < len;
	}

	public boolean hasMore() {
		return hasNext();
	}

	public int next() {
		return nextChar();
	}

	public int nextCodePoint() {
		return nextChar();
	}

	public int nextIndex() {
		return nextChar();
	}
}
