/*
 * Comparer that reports a match when its pattern occurs anywhere in the second node's text; the
 * first node is not consulted.
 */
package app.scanner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexFilter extends Comparer {

	public Pattern pattern;

	public RegexFilter(final Pattern pattern) {
		this.pattern = pattern;
	}

	@Override
	public boolean matches(ElementNode f1, ElementNode f2) {
		Matcher matcher = pattern.matcher(f2.getText());
		// find() accepts a match anywhere in the text, unlike matches(), which needs the whole
		// text to fit.
		return matcher.find();
	}

	@Override
	public String toString() {
		return String.format(ApkIntegrityChecker.decodeMixed("", (short) (XorKeyD.getKey() ^ 0x177d), (short) (XorKeyD.getKey() ^ 0x2417)), pattern);
	}

}
