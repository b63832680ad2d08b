/*
 * Tests whether any token equals a fixed, non-null value. The input first has every match of one
 * regular expression removed, and the remainder is then split on another expression. negate yields
 * a matcher with the opposite result whose own negate returns this instance.
 */
package app.scanner;

/**
 * Matches a {@link String} when one of its tokens equals the given value.
 */
public class TokenMatcher implements StringFilter {
    public final String value;

    public TokenMatcher(String value) {
        // Rejecting null here lets matches, equals and hashCode use value without further checks.
        if (value == null) {
            throw new IllegalArgumentException();
        }
        this.value = value;
    }

    @Override
    public boolean matches(String stringToCheck) {
        // A null stringToCheck throws here, before any token is compared.
        final String msg = stringToCheck
                .replaceAll(ScannerHelpers.decodeXorIndex("\f",
                        (short) (MersenneTwister.nextInt() ^ 0xffff80d9)), "");
        for (final String token : msg
                .split(ApkIntegrityChecker.decodeOffset("t",
                        (short) (RandomSource2.getSeedValue() ^ 0x62ab)))) {
            if (value.equals(token)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String describe() {
        return value;
    }

    @Override
    public StringFilter negate() {
        // The negated matcher keeps the same value, so describe and hashCode agree with the
        // original. As an anonymous subclass it has a different class, so equals between the two
        // is false.
        return new TokenMatcher(value) {
            @Override
            public boolean matches(String stringToCheck) {
                return !TokenMatcher.this.matches(stringToCheck);
            }

            @Override
            public StringFilter negate() {
                return TokenMatcher.this;
            }
        };
    }

    @Override
    public String toString() {
        return describe();
    }

    @Override
    public boolean equals(Object o) {
        // Comparing exact classes keeps a matcher unequal to its negation despite the shared
        // value.
        return this == o || (o != null && getClass() == o.getClass() && value.equals(((TokenMatcher) o).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
