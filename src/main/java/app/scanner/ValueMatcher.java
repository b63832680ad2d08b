package app.scanner;

public final class ValueMatcher extends Comparer {
    public String expected;

    public ValueMatcher(String string2) {
        this.expected = string2;
    }

    @Override
    public boolean matches(ElementNode elementNode, ElementNode elementNode2) {
        return elementNode2.getName().equals(this.expected);
    }

    @Override
    public String toString() {
        String string2 = ApkIntegrityChecker.decodeRotated("", (short)(MersenneTwister.nextInt() ^ 0xFFFFD9CC));
        return String.format(string2, this.expected);
    }
}
