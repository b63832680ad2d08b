/*
 * Matches an element when its name equals the expected string exactly, ignoring the root argument;
 * toString formats the expected value into a pattern string.
 */
package app.scanner;

public final class ValueMatcher extends Comparer {
    public String expected;

    public ValueMatcher(String expected) {
        this.expected = expected;
    }

    @Override
    public boolean matches(ElementNode root, ElementNode element) {
        return element.getName().equals(this.expected);
    }

    @Override
    public String toString() {
        String string2 = ApkIntegrityChecker.decodeRotated("", (short)(MersenneTwister.nextInt() ^ 0xFFFFD9CC));
        return String.format(string2, this.expected);
    }
}
