/*
 * A DuplicateCounter built with 0 and 1. Its toString builds text one code point at a time from a
 * literal, shifting each by a cycled KeyTable entry and a seed-derived cookie.
 */
package app.scanner;

public final class DefaultValue extends DuplicateCounter {
	public DefaultValue() {
		super(0, 1);
	}
	
	@Override
	public String toString() {
		short cookie = (short)(PseudoRandom.getSeed() ^ -10295);
		
		int offset = 0;
		int[] codepoints = new int["".length()];
		
		CharCursor cursor = new CharCursor("");
		while (cursor.hasNext()) {
			int codepoint = cursor.nextChar();
			CharKind kind = CharKind.kindOf(codepoint);
			int index = kind.decode(codepoint);
			short[] keys = KeyTable.keys;
			
			codepoints[offset] = kind.encode(index - (keys[offset % keys.length] ^ cookie + offset));
			offset++;
		}
		
		return new String(codepoints, 0, offset);
	}
}
