/*
 * Matches an element when its text contains the pattern, with both sides passed through the same
 * TextNormalizer call first; toString formats the pattern into a built template.
 */
package app.scanner;

public final class ContainsFilter extends Comparer {
    public String pattern;
    
    public ContainsFilter( String pattern ) {
        this.pattern = TextNormalizer.toLowerCaseSafe(pattern);
    }

    @Override
    public boolean matches( ElementNode object1, ElementNode object2 ) {
        return TextNormalizer.toLowerCaseSafe(object2.getText()).contains( pattern );
    }

    @Override
    public String toString() {
    	short keyShort = (short) (0x35d6 ^ XorKeyD.getKeyInt());
    	int[] chars = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while (cursor.hasNext()) {
			int char_;
			CharKind kind;
			int charInt = cursor.nextChar();
			kind = CharKind.kindOf(charInt);
			char_ = kind.decode(charInt);
			chars[i] = (kind.encode(char_ - (keyShort ^ i)));
			i++;
		}
        // The pattern is substituted into the template's format placeholder.
        return String.format(new String(chars, 0, i), pattern);
    }
}
