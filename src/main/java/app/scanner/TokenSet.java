/*
 * A string predicate that accepts exactly the trimmed pieces of a list split on a separator built
 * at runtime.
 */
package app.scanner;

import java.util.ArrayList;
import java.util.List;

public class TokenSet implements StringPredicate {

	public List<String> tokens = new ArrayList<String>();

	public TokenSet(String tokenList) {
		short key = (short)(XorKeyD.getKey() ^ 0xe75);
		int[] codes = new int["".length()];
		CodePointIterator chars = new CodePointIterator("");
		int n = 0;
		while (chars.hasNext()) {
			int codePoint = chars.next();
			CharMapper mapper = CharMapper.of(codePoint);
			codes[n] = mapper.fromValue(key + key + key + n + mapper.toValue(codePoint));
			n++;
		}
		// split reads the separator as a regular expression; each piece is trimmed before it is
		// stored.
		for (String token : tokenList.split(new String(codes, 0, n))) {
			tokens.add(token.trim());
		}
	}

	@Override
	public boolean accept(String str) {
		// Membership is exact and case-sensitive, and the input is not trimmed here.
		return tokens.contains(str);
	}

}
