/*
 * String predicate that ignores its constructor argument and accepts input whenever
 * MatchChecker.hasMatch reports a match.
 */
package app.scanner;

public class NameValidator implements StringPredicate{

	public NameValidator(String defaultSymbol) {
		
	}

	@Override
	public boolean accept(String input) {
		return MatchChecker.hasMatch(input);
	}

}
